/*
 * Holds onboarding composables that keep no state of their own apart from the widgets page's
 * scroll position. The caller owns the TimePickerState and every callback. The dialog stays on
 * screen as long as it is composed, and its confirm button calls only onTime, so the caller must
 * drop it from composition there or in onDismiss.
 */
package app.onboarding3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.MoodCard
import app.components.TextActionButton
import app.compose.field.ScreenComposables
import app.compose.field.CallbackControl
import app.telnozo.seltaria.R

/** Composables of the onboarding pages. */
object OnboardingComposables {
    /** The first check-in's card (the kit's [MoodCard]); a null modifier means none. */
    @Composable
    fun FirstCheckInCard(
        mood: String,
        emotions: List<String>,
        triggers: List<String>,
        time: String,
        modifier: Modifier?,
        note: String,
        badge: @Composable () -> Unit,
    ) {
        MoodCard(mood, emotions, triggers, time, modifier ?: Modifier, note, badge)
    }

    /** The widgets page: the widget's picture, how to add it, and Got it, which runs [onAction]. */
    @Composable
    fun WidgetsPage(data: OnboardingData, onAction: () -> Unit) {
        Column(Modifier.fillMaxSize()) {
            // The inner column takes all height the button leaves (weight 1f) and scrolls, so the
            // action button stays pinned at the bottom however tall the content grows.
            Column(
                Modifier.weight(1f).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The three blocks are drawn top to bottom in this order, centred and 20dp apart.
                ScreenComposables(28).invoke(currentComposer, 0)
                ScreenComposables(29).invoke(currentComposer, 0)
                OnboardingLambda.tipPopup.invoke(currentComposer, 0)
            }
            // Placed in the outer column after the scrolling one, so it is always visible below
            // the content.
            CallbackControl(onAction, 10).render()
        }
    }

    /** A time picker dialog; OK hands the time as "H:mm" to [onTime]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ReminderTimeDialog(state: TimePickerState, onTime: (String) -> Unit, onDismiss: () -> Unit) {
        // state.hour is 0–23, so 2:05 PM becomes "14:05" and 9:05 AM becomes "9:05": the hour is
        // unpadded and the minute always has two digits. Back or an outside tap calls onDismiss,
        // not onTime.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextActionButton(stringResource(R.string.action_done), onClick = {
                    onTime("%d:%02d".format(state.hour, state.minute))
                })
            },
            text = { TimePicker(state) },
        )
    }
}
