package unit

/** A width and a height packed into one Long, as IntSize holds them. */
object PackedSize {
    fun of(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
}
