package vb

/** The changed flags as compiled-form code hands them on (not a library class); the flags go unused. */
object v_2 {
    fun K(flags: Int): Int = flags
}
