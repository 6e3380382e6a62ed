package app.calendar

import analytics.Analytics
import analytics.AnalyticsEvent

class MonthNavigation(val variant: Int, private val receiver: CalendarViewModel) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                Analytics.track(arrayOf(AnalyticsEvent.HistoryScreen, AnalyticsEvent.Separator, AnalyticsEvent.Previous, AnalyticsEvent.Date, AnalyticsEvent.Picker, AnalyticsEvent.Tapped))
                receiver.loadMonth(receiver.state.value.month.minusMonths(1))
            }
            else -> {
                Analytics.track(arrayOf(AnalyticsEvent.HistoryScreen, AnalyticsEvent.Separator, AnalyticsEvent.Next, AnalyticsEvent.Date, AnalyticsEvent.Picker, AnalyticsEvent.Tapped))
                receiver.loadMonth(receiver.state.value.month.plusMonths(1))
            }
        }
    }
}
