package app.onboarding2

import app.compose.field.SearchState
import app.onboarding3.AddOnboardingTriggerCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchAddTriggerAction(
    private val variant: Int,
    private val viewModel: SearchState,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override operator fun invoke() {
        // Variant 0 adds the query via AddTriggerCoroutine, and any other value runs
        // AddOnboardingTriggerCoroutine. Neither waits for the launched job.
        when (variant) {
            0 -> scope.launch(block = AddTriggerCoroutine(viewModel))
            else -> scope.launch { AddOnboardingTriggerCoroutine(viewModel).run() }
        }
    }
}
