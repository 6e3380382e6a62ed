/*
 * Logs the calendar left-button tap on the main screen, then animates the pager back by one page.
 * run suspends until the scroll finishes.
 */
package app.compose.field

import analytics.AnalyticsEvent
import analytics.Analytics
import androidx.compose.foundation.pager.PagerState

class PreviousWeekScroll(private val pagerState: PagerState) {
    suspend fun run() {
        Analytics.logEvent(
            arrayOf(
                AnalyticsEvent.MainScreen,
                AnalyticsEvent.Separator,
                AnalyticsEvent.Calendar,
                AnalyticsEvent.Left,
                AnalyticsEvent.Button,
                AnalyticsEvent.Tapped
            )
        )
        // The event is logged before the scroll starts, so it is recorded even if the animation is
        // cancelled.
        pagerState.animateScrollToPage(pagerState.currentPage - 1)
    }
}
