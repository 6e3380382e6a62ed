package ka

/** Geometry packing under the name compiled code calls (not a class of the library). */
object f_2 {
    /** An x and a y packed into one Long, as Offset holds them. */
    fun b(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
