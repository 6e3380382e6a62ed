package app.ui.lazy;

import app.primitives.f1_2;

import app.primitives.Lazy;
import app.primitives.LazyMode;

import app.primitives.h3_2;

/**
 * Holds a lazy value created with {@code LazyMode.NONE}.
 */
public abstract class LazyDefaults {

    /**
     * Built once when the class initializes and shared by every reader of this field.
     */
    public static final Lazy defaultLazy =
        h3_2.C(LazyMode.NONE, f1_2.S);
}
