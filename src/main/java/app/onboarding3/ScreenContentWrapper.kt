/*
 * Chooses which onboarding screen composable to show from variant and hands each the same data and
 * action: 0 gives a step, 1 the widgets page, any other value the summary.
 */
package app.onboarding3

import androidx.compose.runtime.Composable
import onboarding.OnboardingStep
import onboarding.OnboardingSummary

class ScreenContentWrapper(
    private val data: OnboardingData,
    private val onAction: () -> Unit,
    // Changed-flags of the restarted call; Compose passes them on by itself.
    private val flags: Int,
    private val variant: Int,
) {
    @Composable
    fun Content() {
        when (variant) {
            0 -> OnboardingStep(data, onAction)
            1 -> OnboardingComposables.WidgetsPage(data, onAction)
            else -> OnboardingSummary(data, onAction)
        }
    }

}
