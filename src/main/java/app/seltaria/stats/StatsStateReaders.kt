package app.seltaria.stats

import app.models.UserMood
import com.github.mikephil.charting.data.PieData
import java.time.LocalDate

/** A week's check-in, as the stats loaders take them. */
typealias DailyRecord = UserMood

// The names under which the stats screen's body and chart sections read the stats state.

val StatsScreenState.period: StatsTab get() = type
val StatsScreenState.isThisWeek: Boolean get() = isCurrentWeek
val StatsScreenState.canGoBack: Boolean get() = hasPreviousWeek
val StatsScreenState.canGoForward: Boolean get() = hasNextWeek

/** The Sunday that ends the week. */
val StatsScreenState.weekEnd: LocalDate get() = week.plusDays(6)

/** The Monday of the week shown (the day UiUtils.weekRange takes). */
val StatsScreenState.weekOffset: LocalDate get() = week

val InnerChartValue.slices: PieData get() = pieData
val InnerChartValue.percentage: Float get() = percent
val InnerChartValue.recordCount: Int get() = records
val InnerChartValue.name: String get() = mood

/** The trigger counts of the selected mood, listed under the pie. */
val TriggerStatsState.items: List<Pair<Any, Int>> get() = triggersIndicators

/** The emotion counts of the selected mood, listed under the pie. */
val EmotionStatsState.items: List<Pair<Any, Int>> get() = emotionsIndicators
