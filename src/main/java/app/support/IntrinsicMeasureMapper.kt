package app.support

import androidx.compose.ui.layout.IntrinsicMeasurable

class IntrinsicMeasureMapper(val index: Int, val kind: Int) : Function1<Any?, Int?> {
    /**
     * Paired kinds (0 and 4, 1 and 5, 2 and 6) run the same query; every other kind uses maxIntrinsicHeight.
     */
    fun intrinsicMeasure(measurable: IntrinsicMeasurable): Int? = when (kind) {
        0, 4 -> measurable.minIntrinsicWidth(index)
        1, 5 -> measurable.minIntrinsicHeight(index)
        2, 6 -> measurable.maxIntrinsicWidth(index)
        else -> measurable.maxIntrinsicHeight(index)
    }

    // Kinds 0-7 query an intrinsic size; any other kind reports a missing element at the index.
    override fun invoke(arg: Any?): Int? = when (kind) {
        0, 1, 2, 3, 4, 5, 6, 7 -> intrinsicMeasure(arg as IntrinsicMeasurable)
        else -> throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
    }
}
