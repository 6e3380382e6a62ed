package androidx.compose.ui.graphics

/** Colour conversion in the call form compiled-form code uses (not a class of the library). */
object a {
    fun p(color: Color): Int = color.toArgb()

    /** The packed colour value of an ARGB colour. */
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()
}
