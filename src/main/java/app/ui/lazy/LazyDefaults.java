package app.ui.lazy;

import app.primitives.Initializers;

import app.primitives.Lazy;
import app.primitives.LazyMode;

import app.primitives.Lazies;

/**
 * Holds a lazy value created with {@code LazyMode.NONE}.
 */
public abstract class LazyDefaults {

    /**
     * Built once when the class initializes and shared by every reader of this field.
     */
    public static final Lazy defaultLazy =
        Lazies.lazy(LazyMode.NONE, Initializers.Empty);
}
