/*
 * Handles the welcome pager's forward button: a launched coroutine logs a tapped-button event
 * tagged with the current step, then calls the finish callback on page 3 or animates to the next
 * page. AdvanceStepAction wraps this as a suspend function value that takes a CoroutineScope.
 */
package onboarding

import androidx.compose.foundation.pager.PagerState
import analytics.Analytics
import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns once the coroutine is launched; currentPage is read inside it, when it runs, not at the
 * call.
 */
private fun CoroutineScope.advanceStep(pagerState: PagerState, onFinished: () -> Unit) {
    launch {
        // Page 3 is the last onboarding page
        if (pagerState.currentPage == 3) {
            Analytics.track(
                AnalyticsEvent.OnboardingWelcomeScreen,
                stepForIndex(pagerState.currentPage),
                AnalyticsEvent.Separator,
                AnalyticsEvent.GotIt,
                AnalyticsEvent.Button,
                AnalyticsEvent.Tapped
            )
            onFinished()
        } else {
            Analytics.track(
                AnalyticsEvent.OnboardingWelcomeScreen,
                stepForIndex(pagerState.currentPage),
                AnalyticsEvent.Separator,
                AnalyticsEvent.Next,
                AnalyticsEvent.Button,
                AnalyticsEvent.Tapped
            )
            // Example: from page 1 the event is tracked with step 1, then the pager animates to
            // page 2.
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
}

/** The welcome button's step as a coroutine block: [advanceStep] on [pagerState]. */
class AdvanceStepAction(
    private val pagerState: PagerState,
    private val onFinished: () -> Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lambda turns onFinished's Any? result into the Unit callback advanceStep expects;
        // invoke returns before the scroll or callback runs.
        scope.advanceStep(pagerState) { onFinished() }
    }
}
