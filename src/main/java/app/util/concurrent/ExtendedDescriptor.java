package app.util.concurrent;

import app.serialization.Serializer;

/**
 * {@link Serializer} that also exposes serializers for its parts.
 */
public interface ExtendedDescriptor extends Serializer {

    /**
     * Takes no arguments and returns nothing, so any state it sets up lives in the implementing
     * object.
     */
    void prepare();

    /** Returns the serializers of the parts. */
    Serializer[] childDescriptors();
}
