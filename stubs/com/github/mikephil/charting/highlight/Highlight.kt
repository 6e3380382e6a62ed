// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.highlight

/** Which value was selected: its x, y and the index of its data set. */
class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
