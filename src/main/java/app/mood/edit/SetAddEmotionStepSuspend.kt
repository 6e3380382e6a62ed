package app.mood.edit

import androidx.compose.runtime.MutableState
import app.models.UserMood
import kotlinx.coroutines.CoroutineScope

class SetAddEmotionStepSuspend(
    val state: UserMood,
    val stepState: MutableState<EditMoodStep>,
) : suspend (CoroutineScope) -> Unit {
    // A mood without emotions opens the emotion picker right away.
    override suspend fun invoke(scope: CoroutineScope) {
        // A non-empty list leaves stepState unchanged, so the user stays on whichever step is
        // showing.
        if (state.emotions.isEmpty()) {
            stepState.value = EditMoodStep.AddEmotion
        }
    }
}
