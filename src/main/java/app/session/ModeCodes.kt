package app.session

/** The modes a ModeArgs stores. */
object ModeCodes {
    /** A stored mode code (0, 1 or 2) as its 1-based constant; any other code gives 1. */
    fun mapCode(code: Int): Int = if (code in 0..2) code + 1 else 1
}
