package app.support

class IntrinsicMeasureMapper(val index: Int, val kind: Int) : Function1<Any?, Int?> {
    /**
     * Paired kinds (0 and 4, 1 and 5, 2 and 6) run the same query; every other kind uses H.
     */
    fun intrinsicMeasure(g: m1.g0): Int? = when (kind) {
        0, 4 -> g.d(index)
        1, 5 -> g.Q(index)
        2, 6 -> g.S(index)
        else -> g.H(index)
    }

    // Kinds 0-7 query an intrinsic size; any other kind reports a missing element at the index.
    override fun invoke(o: Any?): Int? = when (kind) {
        0, 1, 2, 3, 4, 5, 6, 7 -> intrinsicMeasure(o as m1.g0)
        else -> throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
    }
}
