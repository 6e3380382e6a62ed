/*
 * Click action that logs a date-picker tap to analytics and then asks the view model to load a
 * neighbouring week. invoke calls shiftWeek for every kind, and shiftWeek picks the direction from
 * kind.
 */
package app.seltaria.stats

import analytics.Analytics
import analytics.AnalyticsEvent

class WeekNavigationAction(private val kind: Int, private val viewModel: StatsViewModel) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> shiftWeek()
            else -> shiftWeek()
        }
    }

    // kind 0 moves to the previous week, any other kind to the next one
    fun shiftWeek() {
        when (kind) {
            0 -> {
                // The event is logged before loadForDate is called.
                Analytics.log(
                    AnalyticsEvent.StatsScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Previous,
                    AnalyticsEvent.Date,
                    AnalyticsEvent.Picker,
                    AnalyticsEvent.Tapped,
                )

                // The current week is read from stateFlow at tap time, so each tap steps from
                // whatever week is then loaded.
                viewModel.loadForDate(viewModel.stateFlow.value.week.minusWeeks(1))
            }
            else -> {
                Analytics.log(
                    AnalyticsEvent.StatsScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Next,
                    AnalyticsEvent.Date,
                    AnalyticsEvent.Picker,
                    AnalyticsEvent.Tapped,
                )

                // plusWeeks adds seven days, so the stored week keeps its weekday.
                viewModel.loadForDate(viewModel.stateFlow.value.week.plusWeeks(1))
            }
        }
    }
}
