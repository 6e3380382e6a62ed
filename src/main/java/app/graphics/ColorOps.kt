package app.graphics

import androidx.compose.ui.graphics.Color

/** Colours held as their packed Long value, compared, hashed and printed as Color does. */
object ColorOps {
    private fun color(value: Long) = Color(value.toULong())

    @JvmStatic
    fun colorEquals(first: Long, second: Long): Boolean = color(first) == color(second)

    @JvmStatic
    fun colorHash(value: Long): Int = color(value).hashCode()

    @JvmStatic
    fun colorString(value: Long): String = color(value).toString()

    @JvmStatic
    fun colorWithAlpha(value: Long, alpha: Float): Long = color(value).copy(alpha = alpha).value.toLong()
}
