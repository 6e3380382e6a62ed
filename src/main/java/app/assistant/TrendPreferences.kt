/*
 * Persists the user's chosen ConditionKind and GoalOption list as JSON strings in
 * SharedPreferences under the keys "trend" and "trend_options", and reports each save to Analytics
 * as a user property. It also maps each ConditionKind to a fixed list of goal options for the
 * picker. init must run before any read or save, because every preferences access goes through the
 * context. Reads give null or an empty list when nothing has been stored.
 */
package app.assistant

import analytics.Analytics
import analytics.AnalyticsField
import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import app.models.EmotionalTrend
import app.models.GoalOption
import app.models.ConditionKind
import prefs.preferences
import serialization.json
import kotlin.properties.Delegates

object TrendPreferences {
    /**
     * Delegates.notNull throws IllegalStateException if this is read before init assigns it.
     */
    var context: Context by Delegates.notNull()

    fun init(context: Context) {
        this.context = context
    }

    /**
     * A null trend, or any kind outside the seven listed, falls to else and yields an empty list;
     * for example, Calmness gives 6 options and Positiveness gives 5.
     */
    fun optionsForTrend(trend: ConditionKind?): List<GoalOption> {
        return when (trend) {
            ConditionKind.Depression -> listOf(
                GoalOption.EmotionalOption1, GoalOption.EmotionalOption2, GoalOption.EmotionalOption3, GoalOption.EmotionalOption4,
                GoalOption.EmotionalOption5, GoalOption.EmotionalOption6, GoalOption.EmotionalOption7)

            ConditionKind.Anxiety -> listOf(
                GoalOption.EmotionalOption8, GoalOption.EmotionalOption9, GoalOption.EmotionalOption10, GoalOption.EmotionalOption11,
                GoalOption.EmotionalOption12, GoalOption.EmotionalOption13, GoalOption.EmotionalOption14)

            ConditionKind.Anger -> listOf(
                GoalOption.EmotionalOption15, GoalOption.EmotionalOption16, GoalOption.EmotionalOption17, GoalOption.EmotionalOption18,
                GoalOption.EmotionalOption19, GoalOption.EmotionalOption20, GoalOption.EmotionalOption21)

            ConditionKind.Calmness -> listOf(
                GoalOption.EmotionalOption22, GoalOption.EmotionalOption23, GoalOption.EmotionalOption24, GoalOption.EmotionalOption25,
                GoalOption.EmotionalOption26, GoalOption.EmotionalOption27)

            ConditionKind.Positiveness -> listOf(
                GoalOption.EmotionalOption28, GoalOption.EmotionalOption29, GoalOption.EmotionalOption30, GoalOption.EmotionalOption31,
                GoalOption.EmotionalOption32)

            ConditionKind.Balance -> listOf(
                GoalOption.EmotionalOption33, GoalOption.EmotionalOption34, GoalOption.EmotionalOption35, GoalOption.EmotionalOption36,
                GoalOption.EmotionalOption37, GoalOption.EmotionalOption38)

            ConditionKind.NoneOfThese -> listOf(
                GoalOption.EmotionalOption39, GoalOption.EmotionalOption40, GoalOption.EmotionalOption41, GoalOption.EmotionalOption42,
                GoalOption.EmotionalOption43, GoalOption.EmotionalOption44, GoalOption.EmotionalOption45)

            else -> emptyList()
        }
    }

    /**
     * Gives one EmotionalTrend per listed kind in this fixed order, rebuilding each option list on
     * every call.
     */
    fun allTrendOptions(): List<EmotionalTrend> = listOf(
        EmotionalTrend(ConditionKind.Depression, optionsForTrend(ConditionKind.Depression)),
        EmotionalTrend(ConditionKind.Anxiety, optionsForTrend(ConditionKind.Anxiety)),
        EmotionalTrend(ConditionKind.Anger, optionsForTrend(ConditionKind.Anger)),
        EmotionalTrend(ConditionKind.Calmness, optionsForTrend(ConditionKind.Calmness)),
        EmotionalTrend(ConditionKind.Positiveness, optionsForTrend(ConditionKind.Positiveness)),
        EmotionalTrend(ConditionKind.Balance, optionsForTrend(ConditionKind.Balance)),
        EmotionalTrend(ConditionKind.NoneOfThese, optionsForTrend(ConditionKind.NoneOfThese))
    )

    /**
     * The list replaces any earlier stored options rather than merging with them.
     */
    fun saveTrendOptions(trendOptions: List<GoalOption>) {
        val editor = preferences.edit()
        // Analytics receives only the enum names, while the stored value is the full JSON-encoded
        // list.
        Analytics.setUserProperty(
            AnalyticsField.UserGoals,
            trendOptions.map { option -> option.name }
        )
        editor.putString("trend_options", json.encodeToString(trendOptions))
        // apply commits to memory at once and writes to disk in the background, so a read right
        // after this sees the new value.
        editor.apply()
    }

    /**
     * The preferences are resolved from the context on every access.
     */
    val preferences: SharedPreferences
        get() = context.preferences

    fun saveTrend(trend: ConditionKind?) {
        val editor = preferences.edit()
        // A null trend skips the analytics update but is still written below.
        if (trend != null) {
            Analytics.setUserProperty(AnalyticsField.UserTrend, trend.value)
        }
        editor.putString("trend", json.encodeToString(trend))
        editor.apply()
    }

    fun getTrend(): ConditionKind? {
        // A key that was never written returns null here without decoding.
        val string = preferences.getString("trend", null) ?: return null
        // A cleared trend is stored as the JSON literal null
        return json.decodeFromString<ConditionKind?>(string)
    }

    fun getTrendOptions(): List<GoalOption> {
        val string = preferences.getString("trend_options", null)
        val options = if (string != null) {
            // A stored string that is not a valid JSON list of GoalOption makes decodeFromString
            // throw, and nothing here catches it.
            json.decodeFromString<List<GoalOption>>(string)
        } else {
            null
        }
        // A missing key ends up as an empty list.
        return options ?: emptyList()
    }
}
