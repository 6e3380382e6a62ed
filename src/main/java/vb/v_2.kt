package vb

/** The changed flags as compiled-form code hands them on (not a library class); the flags go unused. */
object v_2 {
    fun K(flags: Int): Int = flags

    /** A width and a height packed into one Long, as IntSize holds them. */
    fun h(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
}
