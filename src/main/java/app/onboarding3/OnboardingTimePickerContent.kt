/*
 * Renders either a reminder row or a time dialog for one reminder, depending on kind, and wires in
 * callbacks that write to timeState and draftState.
 */
package app.onboarding3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.components.ReminderRow
import app.models.Reminder
import androidx.compose.material3.TimePickerState

class OnboardingTimePickerContent(
    private val kind: Int,
    private val timeState: MutableState<Reminder?>,
    private val reminder: Reminder,
    private val draftState: MutableState<Reminder?>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        if (kind == 0) {
            val toggle = OnboardingToggleHandler(0, reminder, timeState)
            // With kind 1, onTimeChanged stores this reminder in draftState.
            val timeChange = OnboardingToggleHandler(1, reminder, draftState)
            ReminderRow(reminder, toggle::onReminderToggled, timeChange::onTimeChanged)
        } else {
            // Requires timeState to hold a reminder. With no keys, remember reads its hour and
            // minute only on the first composition.
            val picker = remember { TimePickerState(timeState.value!!.hour, timeState.value!!.minute, true) }
            // Kind 1 is the onboarding picker, any other kind the daily reminders picker.
            val onChange = OnboardingTimeChangeHandler(if (kind == 1) 0 else 1, draftState, timeState, reminder)::onTimeSelected
            val onDismiss = remember(timeState) { { timeState.value = null } }
            OnboardingComposables.ReminderTimeDialog(picker, onChange, onDismiss)
        }
    }
}
