package app.support

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import analytics.Analytics
import analytics.AnalyticsEvent
import app.chart.ChartListener
import app.models.UserMood
import app.assistant.PremiumPreferences
import app.util.Outlines
import com.github.mikephil.charting.charts.PieChart
import java.util.NoSuchElementException

/**
 * kind picks what invoke does; each kind casts what it passes to the callback and what it gets
 * back.
 */
class ChartLambdaFunction(val kind: Int, val callback: Function1<Any?, Any?>) : Function1<Any?, Any?> {
    fun packedMinSize(size: Long): Long = when (kind) {
        // Kinds 2 and 4 feed the upper 32 bits to the callback and keep that result; kinds 3 and 5
        // use the other value.
        2 -> gb.f_2.f((callback((size shr 32).toInt()) as Number).toInt(), 0)
        3 -> gb.f_2.f(0, (callback(g2.i_2.b(size)) as Number).toInt())
        4 -> gb.f_2.f((callback((size shr 32).toInt()) as Number).toInt(), 0)
        else -> gb.f_2.f(0, (callback(g2.i_2.b(size)) as Number).toInt())
    }

    fun packedSize(size: Long): Long = when (kind) {
        // Keeps the upper value and replaces the other with the callback result; kinds 0 and 1
        // behave alike.
        0 -> vb.v_2.h((size shr 32).toInt(), (callback(g2.i_2.b(size)) as Number).toInt())
        else -> vb.v_2.h((size shr 32).toInt(), (callback(g2.i_2.b(size)) as Number).toInt())
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        8 -> {
            val invalid = p1 as s0.n_2
            // The counter is read and bumped under the lock, so concurrent calls never get the
            // same id.
            val id = synchronized(s0.o_2.b) {
                s0.o_2.d++
            }
            s0.g_2(id, invalid, callback)
        }
        9 -> {
            val snapshot = callback(p1 as s0.n_2) as s0.i_2
            // Merges the snapshot into s0.o_2.c under the same lock used for ids.
            synchronized(s0.o_2.b) {
                s0.o_2.c = s0.o_2.c.q(snapshot.d())
            }
            snapshot
        }
        1 -> g2.i_2(packedSize((p1 as g2.i_2).a))
        0 -> g2.i_2(packedSize((p1 as g2.i_2).a))
        13 -> {
            invoke(p1 as String)
            Unit
        }
        3 -> g2.g_2(packedMinSize((p1 as g2.i_2).a))
        2 -> g2.g_2(packedMinSize((p1 as g2.i_2).a))
        5 -> g2.g_2(packedMinSize((p1 as g2.i_2).a))
        4 -> g2.g_2(packedMinSize((p1 as g2.i_2).a))
        14 -> {
            val mood = p1 as UserMood
            // Logs ids, counts and the note before the user id reaches the callback.
            Analytics.logEventWithParams(arrayOf(AnalyticsEvent.HistoryScreen, AnalyticsEvent.Separator, AnalyticsEvent.Edit, AnalyticsEvent.Mood, AnalyticsEvent.Button, AnalyticsEvent.Tapped), db.z_2.c0(Pair("Mood", mood.userId),
                Pair("Emotions", mood.emotions.map { it.id }), Pair("Triggers", mood.triggers.map { it.id }), Pair("Note", mood.notes), Pair("TriggersCount", mood.triggers.size),
                Pair("EmotionsCount", mood.emotions.size)
            ))
            callback(mood.userId)
            Unit
        }
        12 -> {
            invoke(p1 as Context)
        }
        11 -> {
            invoke(p1 as FrameLayout)
            Unit
        }
        7 -> {
            Outlines.acceptArgument(p1)
            // Kind 7 always throws after passing p1 on.
            throw NullPointerException()
        }
        6 -> {
            // Dividing by 1 keeps the value; the callback always receives a Long.
            callback((p1 as Number).toLong() / 1L)
        }
        else -> {
            invoke(p1 as String)
            Unit
        }
    }

    // Hands the first child of the frame, which must be a WebView, to the callback.
    operator fun invoke(parentFrame: FrameLayout): Unit {
        // Stops at the first child; an empty frame throws, and a non-WebView child fails the cast.
        for (webView in z2.x0_2(0, parentFrame)) {
            callback(webView as WebView)
            return Unit
        }
        throw NoSuchElementException("Sequence is empty.")
    }

    fun invoke(context: Context): PieChart {
        return PieChart(context).apply {
            val color = z0.r_2.f
            setHoleColor(androidx.compose.ui.graphics.a.p(color))
            setDrawCenterText(false)
            setTransparentCircleColor(androidx.compose.ui.graphics.a.p(color))
            isRotationEnabled = false
            legend.isEnabled = false
            holeRadius = 75f
            setDrawEntryLabels(false)
            description.isEnabled = false
            // Read once at build time, so a later premium change does not apply to this chart.
            isHighlightPerTapEnabled = PremiumPreferences.instance.isPremium()
            setOnChartValueSelectedListener(ChartListener(callback))
        }
    }

    operator fun invoke(s: String) {
        when (kind) {
            13 -> {
                callback(s)
            }
            else -> {
                // Kind 13 forwards silently; every other kind logs the tap first.
                Analytics.logEvent(arrayOf(AnalyticsEvent.MainScreen, AnalyticsEvent.Separator, AnalyticsEvent.Edit, AnalyticsEvent.Mood, AnalyticsEvent.Button, AnalyticsEvent.Tapped))
                callback(s)
            }
        }
    }
}
