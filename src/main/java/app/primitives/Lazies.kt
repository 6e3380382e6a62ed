package app.primitives

// Kotlin's lazy values, as ac.PolymorphicSerializer and app.ui.lazy.LazyDefaults make and hold them.

/** A lazily computed value. */
interface Lazy : kotlin.Lazy<Any?>

/** The thread-safety modes, for Java readers. */
object LazyMode {
    @JvmField val NONE = LazyThreadSafetyMode.NONE

    @JvmField val PUBLICATION = LazyThreadSafetyMode.PUBLICATION
}

/** kotlin's lazy(mode, initializer), as a [Lazy]. */
object Lazies {
    @JvmStatic
    fun lazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy =
        object : Lazy, kotlin.Lazy<Any?> by kotlin.lazy(mode, initializer) {}
}

/** No-op initializers. */
object Initializers {
    @JvmField val Empty: () -> Any? = {}
}
