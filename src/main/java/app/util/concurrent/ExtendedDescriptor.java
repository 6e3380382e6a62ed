package app.util.concurrent;

import kotlinx.serialization.KSerializer;

/**
 * {@link Serializer} that also exposes serializers for its parts.
 */
public interface ExtendedDescriptor extends KSerializer {

    /**
     * Takes no arguments and returns nothing, so any state it sets up lives in the implementing
     * object.
     */
    void prepare();

    /** Returns the serializers of the parts. */
    KSerializer[] childDescriptors();
}
