// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.utils

import android.content.Context
import android.util.DisplayMetrics

object Utils {
    /** Display metrics used to turn dp sizes into pixels when a chart draws. */
    @JvmStatic
    var metrics: DisplayMetrics? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        metrics = context.resources.displayMetrics
    }

    @JvmStatic
    fun convertDpToPixel(dp: Float): Float = dp * (metrics?.density ?: 1f)
}
