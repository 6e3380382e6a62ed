// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * Draws the slices of its [data] clockwise from the top, each in its data set's colour, with a hole
 * of [holeRadius] percent in the middle. A tap on a slice highlights it and reports it to the
 * listener, when [isHighlightPerTapEnabled].
 */
class PieChart(context: Context) : View(context) {
    var data: PieData? = null
        set(value) {
            field = value
            highlighted = -1
            invalidate()
        }
    var isRotationEnabled: Boolean = true
    var isHighlightPerTapEnabled: Boolean = true
    /** Radius of the hole, in percent of the pie's radius. */
    var holeRadius: Float = 50f
    val legend = Legend()
    val description = Description()

    private var holeColor = Color.WHITE
    private var transparentCircleColor = Color.WHITE
    private var drawCenterText = true
    private var drawEntryLabels = true
    private var listener: OnChartValueSelectedListener? = null
    private var highlighted = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    fun setHoleColor(color: Int) {
        holeColor = color
    }

    fun setTransparentCircleColor(color: Int) {
        transparentCircleColor = color
    }

    fun setDrawCenterText(enabled: Boolean) {
        drawCenterText = enabled
    }

    fun setDrawEntryLabels(enabled: Boolean) {
        drawEntryLabels = enabled
    }

    fun setOnChartValueSelectedListener(l: OnChartValueSelectedListener?) {
        listener = l
    }

    private val radius: Float get() = min(width, height) / 2f * 0.9f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val set = data?.dataSet ?: return
        val sum = set.yValueSum
        if (sum <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        var start = START_ANGLE
        for (i in 0 until set.entryCount) {
            val sweep = set.getEntryForIndex(i).y / sum * 360f
            // The highlighted slice stands out a little beyond the others.
            val r = if (i == highlighted) radius / 0.9f else radius
            oval.set(cx - r, cy - r, cx + r, cy + r)
            paint.color = set.getColor(i)
            canvas.drawArc(oval, start, sweep, true, paint)
            start += sweep
        }
        paint.color = holeColor
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) return true
        if (event.action != MotionEvent.ACTION_UP || !isHighlightPerTapEnabled) return false
        val index = sliceAt(event.x, event.y)
        val set = data?.dataSet
        if (index == -1 || set == null) {
            highlighted = -1
            listener?.onNothingSelected()
        } else {
            highlighted = index
            val entry = set.getEntryForIndex(index)
            listener?.onValueSelected(entry, Highlight(index.toFloat(), entry.y, 0))
        }
        invalidate()
        performClick()
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /** The slice under (x, y), or -1 in the hole or outside the pie. */
    private fun sliceAt(x: Float, y: Float): Int {
        val set = data?.dataSet ?: return -1
        val sum = set.yValueSum
        val dx = x - width / 2f
        val dy = y - height / 2f
        val distance = hypot(dx, dy)
        if (sum <= 0f || distance > radius || distance < radius * holeRadius / 100f) return -1
        val angle = ((Math.toDegrees(atan2(dy, dx).toDouble()).toFloat() - START_ANGLE) % 360f + 360f) % 360f
        var end = 0f
        for (i in 0 until set.entryCount) {
            end += set.getEntryForIndex(i).y / sum * 360f
            if (angle < end) return i
        }
        return set.entryCount - 1
    }

    private companion object {
        /** Slices start at the top, as the library draws them. */
        const val START_ANGLE = 270f
    }
}
