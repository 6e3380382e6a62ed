/*
 * Logs a main-screen calendar right-button tap, then animates the pager to the page after its
 * current one; it suspends, so callers must run it inside a coroutine.
 */
package app.compose.field

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import analytics.Analytics
import analytics.AnalyticsEvent

@OptIn(ExperimentalFoundationApi::class)
suspend fun scrollToNextWeek(
    pagerState: PagerState,
) {
    Analytics.logEvent(
        AnalyticsEvent.MainScreen,
        AnalyticsEvent.Separator,
        AnalyticsEvent.Calendar,
        AnalyticsEvent.Right,
        AnalyticsEvent.Button,
        AnalyticsEvent.Tapped,
    )
    val nextPage = pagerState.currentPage + 1
    pagerState.animateScrollToPage(nextPage)
}
