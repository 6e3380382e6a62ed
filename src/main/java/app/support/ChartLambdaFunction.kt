/*
 * Turns one callback into a one-argument function whose behaviour is chosen by kind, and casts the
 * argument to the type that kind expects. The generic invoke hands the argument to typed
 * overloads. A String goes to the callback, and for every kind except 13 a main-screen tap is
 * logged first. A frame's first child goes to the callback as a WebView. A Context yields a
 * configured PieChart whose selection listener wraps the callback. A UserMood is logged before its
 * id is forwarded, and kind 6 forwards a number as a Long.
 */
package app.support

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.children
import analytics.Analytics
import analytics.AnalyticsEvent
import app.chart.ChartListener
import app.models.UserMood
import app.assistant.PremiumPreferences
import com.github.mikephil.charting.charts.PieChart
import java.util.NoSuchElementException

class ChartLambdaFunction(val kind: Int, val callback: Function1<Any?, Any?>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        13 -> {
            // For kind 13 the String overload forwards the text without logging, and this branch
            // then returns Unit.
            invoke(p1 as String)
            Unit
        }
        14 -> {
            val mood = p1 as UserMood
            // Logs ids, counts and the note before the check-in's id reaches the callback.
            Analytics.logEventWithParams(arrayOf(AnalyticsEvent.HistoryScreen, AnalyticsEvent.Separator, AnalyticsEvent.Edit, AnalyticsEvent.Mood, AnalyticsEvent.Button, AnalyticsEvent.Tapped), mapOf(Pair("Mood", mood.id),
                Pair("Emotions", mood.emotions.map { it.id }), Pair("Triggers", mood.triggers.map { it.id }), Pair("Note", mood.notes), Pair("TriggersCount", mood.triggers.size),
                Pair("EmotionsCount", mood.emotions.size)
            ))
            callback(mood.id)
            Unit
        }
        12 -> {
            // Unlike the other branches, this one returns the configured PieChart itself instead
            // of Unit.
            invoke(p1 as Context)
        }
        11 -> {
            invoke(p1 as FrameLayout)
            Unit
        }
        6 -> {
            // Dividing by 1L leaves the value unchanged, so the callback just gets the Long form;
            // for example, a Double of 3.9 becomes 3.
            callback((p1 as Number).toLong() / 1L)
        }
        else -> {
            // Any kind not listed is cast to String, and because kind is not 13 here, the overload
            // logs the main-screen tap first.
            invoke(p1 as String)
            Unit
        }
    }

    // Hands the first child of the frame, which must be a WebView, to the callback.
    operator fun invoke(parentFrame: FrameLayout): Unit {
        for (webView in parentFrame.children) {
            callback(webView as WebView)
            return Unit
        }
        // A frame with no children throws instead of calling the callback.
        throw NoSuchElementException("Sequence is empty.")
    }

    fun invoke(context: Context): PieChart {
        return PieChart(context).apply {
            val color = Color.Transparent
            setHoleColor(color.toArgb())
            setDrawCenterText(false)
            setTransparentCircleColor(color.toArgb())
            isRotationEnabled = false
            legend.isEnabled = false
            holeRadius = 75f
            setDrawEntryLabels(false)
            description.isEnabled = false
            // Tap highlighting is on only for premium users, and the premium state is read once,
            // when the chart is built.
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
                Analytics.logEvent(arrayOf(AnalyticsEvent.MainScreen, AnalyticsEvent.Separator, AnalyticsEvent.Edit, AnalyticsEvent.Mood, AnalyticsEvent.Button, AnalyticsEvent.Tapped))
                callback(s)
            }
        }
    }
}
