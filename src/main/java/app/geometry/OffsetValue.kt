package app.geometry

import androidx.compose.ui.geometry.Offset

/** An offset held as its packed Long value (x in the high bits, y in the low, as float bits). */
class OffsetValue(val packed: Long) {
    companion object {
        /** An x and a y packed into one Long, as Offset holds them. */
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

        @JvmStatic
        fun offsetX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic
        fun offsetY(packed: Long): Float = Float.fromBits(packed.toInt())

        @JvmStatic
        fun offsetEquals(first: Long, second: Long): Boolean = offset(first) == offset(second)

        @JvmStatic
        fun offsetToString(packed: Long): String = offset(packed).toString()

        private fun offset(packed: Long) = Offset(offsetX(packed), offsetY(packed))
    }
}
