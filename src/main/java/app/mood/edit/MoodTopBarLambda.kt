/*
 * Draws the screen's top bar in one of two roles, chosen by kind. Any non-zero kind builds the bar
 * with a title that follows the current step. Its navigation slot creates this class again with
 * kind 0 to draw the leading button. Both roles read the shared step state, so the bar recomposes
 * whenever the step changes.
 */
package app.mood.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.components.TopBar
import app.components.BarIconButton
import app.components.CloseButton
import app.compose.field.SearchState
import app.telnozo.seltaria.R

class MoodTopBarLambda(
    val kind: Int,
    val stepState: MutableState<EditMoodStep>,
    val moodState: MutableState<*>,
    val emotionsState: SearchState,
    val triggersState: SearchState,
    val onBack: () -> Unit,
) {
    @Composable
    operator fun invoke(): Unit = when (kind) {
        0 -> {
            // On the Mood step the leading button is a close button. On a picker step it is a back
            // arrow. Both run the same navigate action, so only the icon differs.
            val edit = stepState.value == EditMoodStep.Mood
            if (edit) CloseButton(NavigateActionLambda(0, stepState, moodState, emotionsState, triggersState, onBack))
            else BarIconButton(
                painterResource(R.drawable.ic_back),
                NavigateActionLambda(1, stepState, moodState, emotionsState, triggersState, onBack),
            )
        }
        else -> {
            // This `when` names all three steps and has no else branch. A new value in
            // EditMoodStep therefore fails to compile until it gets a title here.
            val content = when (stepState.value) {
                EditMoodStep.Mood -> R.string.edit_mood_title
                EditMoodStep.AddEmotion -> R.string.add_emotions_title
                EditMoodStep.AddTrigger -> R.string.add_triggers_title
            }
            // The navigation slot builds a fresh kind-0 instance that shares the same states, so
            // the button and the title always reflect the same step.
            TopBar(
                stringResource(content),
                { MoodTopBarLambda(0, stepState, moodState, emotionsState, triggersState, onBack)() },
                true,
            )
        }
    }
}
