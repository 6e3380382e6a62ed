package app.support

/**
 * All four parts default to null, and equals and hashCode compare all four.
 */
internal data class TransitionData(
    @JvmField val fade: Fade? = null,
    @JvmField val slide: Slide? = null,
    @JvmField val changeSize: ChangeSize? = null,
    @JvmField val scale: Scale? = null,
)
