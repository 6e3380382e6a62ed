/*
 * Snapshot of the stats screen: the selected tab, the week's start date with its navigation flags,
 * the loaded mood entries, and the trigger and emotion tab states.
 */
package app.seltaria.stats

import app.models.UserMood
import java.time.LocalDate

data class StatsScreenState(
    val type: StatsTab,
    val week: LocalDate,
    val isCurrentWeek: Boolean,
    val hasPreviousWeek: Boolean,
    val hasNextWeek: Boolean,
    val entries: List<UserMood>,
    val triggerTabState: TriggerStatsState,
    val emotionTabState: EmotionStatsState,
)

/** The Sunday that ends the week. */
val StatsScreenState.weekEnd: LocalDate get() = week.plusDays(6)
