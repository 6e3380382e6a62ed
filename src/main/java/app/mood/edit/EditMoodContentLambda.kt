/*
 * Renders the mood-editing body once a mood is loaded. Two effects may first jump the step to a
 * picker when the mood lacks emotions or triggers. An animated container then switches between
 * steps and builds the content for each one. The step lives in a mutable state that is also passed
 * to the step content.
 */
package app.mood.edit

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.compose.field.SearchState
import androidx.compose.animation.core.FiniteAnimationSpec
import app.compose.transition.TransitionSpecLambda
import app.mood.step.StepContentLambda

class EditMoodContentLambda(
    val moodState: State<EditMoodState>,
    val stepState: MutableState<EditMoodStep>,
    val enterSpec: FiniteAnimationSpec<Float>,
    val exitSpec: FiniteAnimationSpec<Float>,
    val viewModel: MoodEditViewModel,
    val emotions: SearchState,
    val triggers: SearchState,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Nothing is drawn until the state holds a user mood. A null mood returns early, so the
        // effects below never see a missing mood.
        val mood = moodState.value.userMood ?: return
        // Both effects are keyed on the current mood and rerun whenever it changes. With no
        // emotions the first sets AddEmotion. The second sets AddTrigger only when emotions exist
        // and triggers don't, so for one mood at most one of them fires.
        LaunchedEffect(moodState.value.userMood, SetAddEmotionStepSuspend(mood, stepState))
        LaunchedEffect(moodState.value.userMood, SetAddTriggerStepSuspend(mood, stepState))
        // Targets the step value, so every assignment to stepState animates the old content out
        // and the new content in, using the given specs.
        AnimatedContent(
            targetState = stepState.value,
            modifier = Modifier.padding(padding),
            transitionSpec = TransitionSpecLambda(7, enterSpec, exitSpec),
            label = "edit-mood-transitions",
        ) { step ->
            StepContentLambda(viewModel, mood, stepState, emotions, triggers)(this, step)
        }
    }
}
