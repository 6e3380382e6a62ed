/*
 * Suspends for 1,200 ms, then calls refresh on the given view model.
 */
package app.onboarding3

import kotlinx.coroutines.delay
import viewmodel.OnboardingViewModel

class DelayedRefreshJob(
    private val viewModel: OnboardingViewModel,
) {
    suspend fun run() {
        delay(1_200)
        viewModel.refresh()
    }

}
