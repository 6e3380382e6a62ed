// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.data

/** One chart value: y is the value drawn, x its position. */
open class Entry(var x: Float = 0f, var y: Float = 0f)
