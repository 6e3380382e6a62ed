package app.mood.edit

import androidx.compose.runtime.MutableState
import app.compose.field.SearchState

/**
 * Back in the mood edit: from a picker, back to the check-in page with the picker's choice and
 * search undone; from the check-in page, out of the edit.
 */
fun onEditBack(
    onBack: () -> Unit,
    emotions: SearchState,
    triggers: SearchState,
    stepState: MutableState<EditMoodStep>,
    moodState: MutableState<*>,
) {
    if (stepState.value == EditMoodStep.Mood) {
        onBack()
        return
    }
    for (search in listOf(emotions, triggers)) {
        search.selectedItems.clear()
        search.selectedItems.addAll(search.snapshot)
        search.query = ""
    }
    stepState.value = EditMoodStep.Mood
}
