package app.mood.edit

import androidx.compose.runtime.MutableState
import app.models.UserMood
import kotlinx.coroutines.CoroutineScope

class SetAddTriggerStepSuspend(
    val state: UserMood,
    val stepState: MutableState<EditMoodStep>,
) : suspend (CoroutineScope) -> Unit {
    // A mood without triggers opens the trigger picker right away, once it has emotions: the
    // emotion picker comes first.
    override suspend fun invoke(scope: CoroutineScope) {
        // A non-empty list leaves stepState unchanged, so the user stays on whichever step is
        // showing.
        if (state.triggers.isEmpty() && state.emotions.isNotEmpty()) {
            stepState.value = EditMoodStep.AddTrigger
        }
    }
}
