/*
 * Click handler for the history screen's month arrows. Variant 0 steps back one month and any
 * other variant steps forward. Each step logs an analytics event first.
 */
package app.calendar

import analytics.Analytics
import analytics.AnalyticsEvent

class MonthNavigation(val variant: Int, private val viewModel: CalendarViewModel) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                Analytics.track(arrayOf(AnalyticsEvent.HistoryScreen, AnalyticsEvent.Separator, AnalyticsEvent.Previous, AnalyticsEvent.Date, AnalyticsEvent.Picker, AnalyticsEvent.Tapped))
                // The step is relative to uiState's currentMonth; minusMonths clamps the day, so
                // 31 March gives the last day of February.
                viewModel.loadMonth(viewModel.uiState.value.currentMonth.minusMonths(1))
            }
            else -> {
                Analytics.track(arrayOf(AnalyticsEvent.HistoryScreen, AnalyticsEvent.Separator, AnalyticsEvent.Next, AnalyticsEvent.Date, AnalyticsEvent.Picker, AnalyticsEvent.Tapped))
                // plusMonths clamps the same way, so 31 January gives the last day of February.
                viewModel.loadMonth(viewModel.uiState.value.currentMonth.plusMonths(1))
            }
        }
    }
}
