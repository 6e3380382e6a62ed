// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.data

/** What a PieChart shows: one data set. */
class PieData(val dataSet: PieDataSet)
