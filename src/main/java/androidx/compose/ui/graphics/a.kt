package androidx.compose.ui.graphics

/** Colour conversion in the call form compiled-form code uses (not a class of the library). */
object a {
    fun p(color: Color): Int = color.toArgb()
}
