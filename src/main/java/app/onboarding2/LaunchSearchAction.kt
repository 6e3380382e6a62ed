package app.onboarding2

import app.compose.field.SearchState
import app.onboarding3.SearchTriggerCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchSearchAction(
    private val variant: Int,
    private val viewModel: SearchState,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override operator fun invoke() {
        // Variant 0 adds the query via SearchTextSuspend, and any other value runs
        // SearchTriggerCoroutine. Neither waits for the launched job.
        when (variant) {
            0 -> scope.launch(block = SearchTextSuspend(viewModel))
            else -> scope.launch { SearchTriggerCoroutine(viewModel).run() }
        }
    }
}
