package app.primitives

// Kotlin's lazy values under the names the copied library code (ac.PolymorphicSerializer,
// app.ui.lazy.LazyDefaults) makes them by.

/** A lazily computed value. */
interface Lazy : kotlin.Lazy<Any?>

/** The thread-safety modes, for Java readers. */
object LazyMode {
    @JvmField val NONE = LazyThreadSafetyMode.NONE

    @JvmField val PUBLICATION = LazyThreadSafetyMode.PUBLICATION
}

/** kotlin's lazy(mode, initializer). */
object h3_2 {
    @JvmStatic
    fun C(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy =
        object : Lazy, kotlin.Lazy<Any?> by lazy(mode, initializer) {}
}

/** No-op initializers. */
object f1_2 {
    @JvmField val S: () -> Any? = {}
}
