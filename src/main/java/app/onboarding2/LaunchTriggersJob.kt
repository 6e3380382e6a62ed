/*
 * Launches LoadTriggersCoroutine in the stored scope rather than the invoke parameter, and returns
 * as soon as the job is started.
 */
package app.onboarding2

import app.compose.field.SearchState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchTriggersJob(
    val coroutineScope: CoroutineScope,
    val searchState: SearchState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope.launch(
            block = LoadTriggersCoroutine(searchState)
        )
    }
}
