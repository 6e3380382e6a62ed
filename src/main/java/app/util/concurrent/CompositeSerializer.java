package app.util.concurrent;

import kotlinx.serialization.KSerializer;

/**
 * {@link KSerializer} that also exposes serializers for its parts.
 */
public interface CompositeSerializer extends KSerializer {

    /**
     * Takes no arguments and returns nothing, so any state it sets up lives in the implementing
     * object.
     */
    void prepare();

    /** Returns the serializers of the parts. */
    KSerializer[] childSerializers();
}
