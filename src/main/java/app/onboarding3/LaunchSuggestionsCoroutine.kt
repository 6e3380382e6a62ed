/*
 * Launches a coroutine that fetches emotion suggestions from TriggerRepository.pickEmotions for
 * the onboarding mood's id and replaces the search state's items with the result; with no mood, an
 * empty id is passed.
 */
package app.onboarding3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.assistant.TriggerRepository
import app.compose.field.SearchState

class LaunchSuggestionsCoroutine(
    private val scope: CoroutineScope,
    private val data: OnboardingData,
    private val viewModel: SearchState
) {

    fun launchSuggestions() {
        scope.launch {
            val suggestions = TriggerRepository.pickEmotions(
                data.mood?.id.orEmpty(),
                true,
                18,
            )
            viewModel.items.value = suggestions
        }
    }
}
