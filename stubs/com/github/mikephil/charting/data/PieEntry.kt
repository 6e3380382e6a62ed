// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.data

/** One pie slice: its value and label. */
class PieEntry(value: Float, val label: String? = null) : Entry(0f, value) {
    val value: Float get() = y
}
