package app.selection;

/**
 * Mutable holder for a nullable float.
 */
public final class NullableFloat {
    /**
     * Starts null; unboxing it to a float while still null throws NullPointerException.
     */
    public Float value = null;
}
