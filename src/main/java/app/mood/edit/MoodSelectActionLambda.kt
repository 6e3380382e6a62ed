/*
 * Confirm action for a picker: copies the search state's current selection into the mood and
 * returns to the main step.
 */
package app.mood.edit

import androidx.compose.runtime.MutableState
import app.compose.field.SearchState

class MoodSelectActionLambda(
    val viewModel: MoodEditViewModel,
    val search: SearchState,
    val stepState: MutableState<EditMoodStep>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() = when (kind) {
        0 -> {
            // Kind 0 replaces the emotions and any other kind the triggers. Both use a snapshot of
            // the selection taken at this click, then set the step back to Mood.
            viewModel.replaceEmotions(search.getSelectionSnapshot())
            stepState.value = EditMoodStep.Mood
        }
        else -> {
            viewModel.replaceTriggers(search.getSelectionSnapshot())
            stepState.value = EditMoodStep.Mood
        }
    }
}
