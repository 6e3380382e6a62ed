/*
 * Skips the welcome pager to its last page: it logs a skip tap tagged with the current step, then
 * jumps to page 3 without animation.
 */
package onboarding

import androidx.compose.foundation.pager.PagerState
import analytics.Analytics
import analytics.AnalyticsEvent

suspend fun PagerState.skipToEnd() {
    Analytics.track(
        AnalyticsEvent.OnboardingWelcomeScreen,
        stepForIndex(currentPage),
        AnalyticsEvent.Separator,
        AnalyticsEvent.Skip,
        AnalyticsEvent.Button,
        AnalyticsEvent.Tapped
    )
    // Page 3 is the last onboarding page
    scrollToPage(3)
}
