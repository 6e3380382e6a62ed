package app.assistant

import analytics.Analytics
import analytics.AnalyticsField
import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.models.EmotionalTrend
import app.models.GoalOption as EmotionalTrendOptions
import app.models.ConditionKind as Trend
import prefs.preferences
import serialization.json
import kotlin.properties.Delegates

object TrendPreferences {
    /**
     * Must be set before any read or write of preferences; reading it unset throws
     * IllegalStateException.
     */
    var context: Context by Delegates.notNull()

    fun init(context: Context) {
        this.context = context
    }

    /**
     * A null trend or any trend not listed below yields an empty list. Each trend has its own
     * options, and no option appears under two trends.
     */
    fun optionsForTrend(trend: Trend?): List<EmotionalTrendOptions> {
        return when (trend) {
            Trend.Depression -> listOf(
                EmotionalTrendOptions.EmotionalOption1, EmotionalTrendOptions.EmotionalOption2, EmotionalTrendOptions.EmotionalOption3, EmotionalTrendOptions.EmotionalOption4,
                EmotionalTrendOptions.EmotionalOption5, EmotionalTrendOptions.EmotionalOption6, EmotionalTrendOptions.EmotionalOption7)

            Trend.Anxiety -> listOf(
                EmotionalTrendOptions.EmotionalOption8, EmotionalTrendOptions.EmotionalOption9, EmotionalTrendOptions.EmotionalOption10, EmotionalTrendOptions.EmotionalOption11,
                EmotionalTrendOptions.EmotionalOption12, EmotionalTrendOptions.EmotionalOption13, EmotionalTrendOptions.EmotionalOption14)

            Trend.Anger -> listOf(
                EmotionalTrendOptions.EmotionalOption15, EmotionalTrendOptions.EmotionalOption16, EmotionalTrendOptions.EmotionalOption17, EmotionalTrendOptions.EmotionalOption18,
                EmotionalTrendOptions.EmotionalOption19, EmotionalTrendOptions.EmotionalOption20, EmotionalTrendOptions.EmotionalOption21)

            Trend.Calmness -> listOf(
                EmotionalTrendOptions.EmotionalOption22, EmotionalTrendOptions.EmotionalOption23, EmotionalTrendOptions.EmotionalOption24, EmotionalTrendOptions.EmotionalOption25,
                EmotionalTrendOptions.EmotionalOption26, EmotionalTrendOptions.EmotionalOption27)

            Trend.Positiveness -> listOf(
                EmotionalTrendOptions.EmotionalOption28, EmotionalTrendOptions.EmotionalOption29, EmotionalTrendOptions.EmotionalOption30, EmotionalTrendOptions.EmotionalOption31,
                EmotionalTrendOptions.EmotionalOption32)

            Trend.Balance -> listOf(
                EmotionalTrendOptions.EmotionalOption33, EmotionalTrendOptions.EmotionalOption34, EmotionalTrendOptions.EmotionalOption35, EmotionalTrendOptions.EmotionalOption36,
                EmotionalTrendOptions.EmotionalOption37, EmotionalTrendOptions.EmotionalOption38)

            Trend.NoneOfThese -> listOf(
                EmotionalTrendOptions.EmotionalOption39, EmotionalTrendOptions.EmotionalOption40, EmotionalTrendOptions.EmotionalOption41, EmotionalTrendOptions.EmotionalOption42,
                EmotionalTrendOptions.EmotionalOption43, EmotionalTrendOptions.EmotionalOption44, EmotionalTrendOptions.EmotionalOption45)

            else -> emptyList()
        }
    }

    /**
     * Seven entries in a fixed order. A trend with no case in optionsForTrend would get an empty
     * option list.
     */
    fun allTrendOptions(): List<EmotionalTrend> = listOf(
        EmotionalTrend(Trend.Depression, optionsForTrend(Trend.Depression)),
        EmotionalTrend(Trend.Anxiety, optionsForTrend(Trend.Anxiety)),
        EmotionalTrend(Trend.Anger, optionsForTrend(Trend.Anger)),
        EmotionalTrend(Trend.Calmness, optionsForTrend(Trend.Calmness)),
        EmotionalTrend(Trend.Positiveness, optionsForTrend(Trend.Positiveness)),
        EmotionalTrend(Trend.Balance, optionsForTrend(Trend.Balance)),
        EmotionalTrend(Trend.NoneOfThese, optionsForTrend(Trend.NoneOfThese))
    )

    fun saveTrendOptions(trendOptions: List<EmotionalTrendOptions>) {
        val editor = preferences.edit()
        Analytics.setUserProperty(
            AnalyticsField.UserGoals,
            trendOptions.map { option -> option.name }
        )
        // Stored as a JSON array of enum names, the same shape getTrendOptions decodes.
        editor.putString("trend_options", json.encodeToString(trendOptions))
        editor.apply()
    }

    /**
     * Looked up from context on every access, not cached.
     */
    val preferences: SharedPreferences
        get() = context.preferences

    /**
     * A null trend is still written, as the JSON literal null, but the analytics property keeps
     * its last value.
     */
    fun saveTrend(trend: Trend?) {
        val editor = preferences.edit()
        if (trend != null) {
            Analytics.setUserProperty(AnalyticsField.UserTrend, trend.value)
        }
        editor.putString("trend", json.encodeToString(trend))
        editor.apply()
    }

    fun getTrend(): Trend? {
        val string = preferences.getString("trend", null) ?: return null
        // A cleared trend is stored as the JSON literal null
        return json.decodeFromString<Trend?>(string)
    }

    fun getTrendOptions(): List<EmotionalTrendOptions> {
        val string = preferences.getString("trend_options", null)
        val options = if (string != null) {
            json.decodeFromString<List<EmotionalTrendOptions>>(string)
        } else {
            null
        }
        // A missing key gives an empty list; a stored value that isn't a valid JSON list of
        // options throws.
        return options ?: emptyList()
    }
}
