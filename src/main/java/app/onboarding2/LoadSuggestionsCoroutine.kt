/*
 * Asks TriggerRepository.pickEmotions for emotions matching the check-in's mood id, with true and
 * 18, and writes the result into viewModel.items.
 */
package app.onboarding2

import app.assistant.TriggerRepository
import kotlinx.coroutines.CoroutineScope
import app.compose.field.SearchState

internal class LoadSuggestionsCoroutine(
    private val checkIn: CheckInMoodData,
    private val viewModel: SearchState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A null mood still makes the call, using an empty id.
        val moodId = checkIn.mood?.id ?: ""
        val picks = TriggerRepository.pickEmotions(moodId, true, 18)
        viewModel.items.value = picks
    }
}
