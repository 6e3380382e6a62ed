package app.onboarding3

import androidx.compose.runtime.MutableState
import analytics.Analytics
import analytics.AnalyticsEvent
import app.common.replaceItem
import app.models.Reminder
import app.utils.ReminderUpdates

class OnboardingToggleHandler(
    private val kind: Int,
    private val reminder: Reminder,
    private val reminderState: MutableState<Reminder?>,
) {
    fun onReminderToggled(active: Boolean) {
        // The copy starts from the reminder captured at construction, not from reminderState's
        // current value, so each toggle keeps those other fields.
        val copy = reminder.copy(active = active)
        // Only the onboarding screen (kind 0) logs the toggle.
        if (kind == 0) {
            replaceItem(reminderState, copy)
            Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.OnboardingRemindersScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Reminder,
                    AnalyticsEvent.Toggle,
                    AnalyticsEvent.Tapped,
                ),
                mapOf(Pair("Reminder", active))
            )
        } else {
            // Other kinds write the copy through ReminderUpdates.updateReminder instead of
            // replaceItem.
            ReminderUpdates.updateReminder(reminderState, copy)
        }
    }

    fun onTimeChanged(value: String) {
        if (kind == 0) {
            reminderState.value = reminder
        } else {
            reminderState.value = reminder
        }
    }
}
