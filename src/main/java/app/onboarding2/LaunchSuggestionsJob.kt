/*
 * Starts LoadSuggestionsCoroutine for the given mood data and search state in the stored scope
 * rather than the one passed to invoke, and returns without waiting for it.
 */
package app.onboarding2

import app.compose.field.SearchState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSuggestionsJob(
    val coroutineScope: CoroutineScope,
    val checkInMoodData: CheckInMoodData,
    val searchState: SearchState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope.launch(
            block = LoadSuggestionsCoroutine(checkInMoodData, searchState)
        )
    }
}
