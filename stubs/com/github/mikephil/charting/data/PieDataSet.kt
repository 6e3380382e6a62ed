// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.data

/** The slices of one pie, with one colour per slice (colours repeat when there are fewer). */
class PieDataSet(entries: List<PieEntry>, val label: String) {
    val entries: List<PieEntry> = entries.toList()
    var colors: List<Int> = listOf(0xFF4F5BD5.toInt())

    val entryCount: Int get() = entries.size

    val yValueSum: Float get() = entries.sumOf { it.y.toDouble() }.toFloat()

    fun getEntryForIndex(index: Int): PieEntry = entries[index]

    /** The index of [e] among the slices (by identity, as the chart reports its own entries), or -1. */
    fun getEntryIndex(e: Entry): Int = entries.indexOfFirst { it === e }

    fun getColor(index: Int): Int = colors[index % colors.size]
}
