/*
 * Draws the page for one step of the mood edit flow, choosing the layout from the EditMoodStep
 * given to invoke. Moving between pages goes through the shared stepState. On the main page, the
 * two mood cards write AddEmotion or AddTrigger into it, and each picker page gets the same state
 * inside its MoodSelectActionLambda. The emotions and triggers search states are created outside
 * this class and only passed on to the pickers.
 */
package app.mood.step

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.field.SearchState
import app.compose.field.StyledTextField
import app.models.UserMood
import app.mood.edit.EditMoodStep
import app.mood.edit.MoodCallbackAdapter
import app.mood.edit.MoodCardLambda
import app.mood.edit.MoodEditViewModel
import app.mood.edit.MoodSelectActionLambda
import app.mood.picker.EmotionPicker
import app.mood.picker.TriggerPicker
import app.theme.AppColors
import app.theme.LocalAppTypography
import app.util.toLocalDate
import java.time.format.DateTimeFormatter

/**
 * One page of the mood edit. The check-in page shows the mood and its day, the emotions and the
 * triggers (tap one to take it away, "Add new" to pick more) and the note; each change is saved.
 * The picker pages replace the check-in's emotions or triggers with the chosen ones.
 */
class StepContentLambda(
    private val viewModel: MoodEditViewModel,
    private val mood: UserMood,
    private val stepState: MutableState<EditMoodStep>,
    private val emotions: SearchState,
    private val triggers: SearchState,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, step: EditMoodStep) {
        when (step) {
            // verticalScroll comes before padding, so the padding sits inside the scrolled content
            // and scrolls with it.
            EditMoodStep.Mood -> Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 22.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(mood.mood.name, color = AppColors.textPrimary, style = LocalAppTypography.current.headline)
                Text(
                    mood.trackedAt.toLocalDate().format(DateTimeFormatter.ofPattern("EEEE d MMMM yyyy")),
                    color = AppColors.textSecondary,
                    style = LocalAppTypography.current.caption,
                )
                // The two cards differ only in the step they switch to, the adapter's number and
                // the trailing index. A new adapter is built on each recomposition.
                MoodCardLambda({ stepState.value = EditMoodStep.AddEmotion }, mood, MoodCallbackAdapter(2, viewModel), 0)()
                MoodCardLambda({ stepState.value = EditMoodStep.AddTrigger }, mood, MoodCallbackAdapter(3, viewModel), 1)()
                // Keying on mood.id resets the field to the notes of a different mood, while
                // recompositions for the same mood keep the typed text.
                var note by remember(mood.id) { mutableStateOf(mood.notes) }
                // The local text is updated before the full new string goes to the adapter.
                StyledTextField(note, { note = it; MoodCallbackAdapter(1, viewModel)(it) })
            }
            // Both pickers use the same action class, differing only in the search state and the
            // trailing index passed.
            EditMoodStep.AddEmotion -> EmotionPicker(emotions, MoodSelectActionLambda(viewModel, emotions, stepState, 0))
            EditMoodStep.AddTrigger -> TriggerPicker(triggers, MoodSelectActionLambda(viewModel, triggers, stepState, 1))
        }
    }
}
