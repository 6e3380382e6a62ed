/*
 * Applies a time chosen in the reminder picker: it copies the captured reminder with the new date,
 * stores the copy through a path chosen by kind, logs an analytics event, then clears editedState.
 */
package app.onboarding3

import androidx.compose.runtime.MutableState
import analytics.Analytics
import analytics.AnalyticsEvent
import app.common.replaceItem
import app.models.Reminder
import app.support.Converters
import app.utils.ReminderUpdates

class OnboardingTimeChangeHandler(
    private val kind: Int,
    private val remindersState: MutableState<Reminder?>,
    private val editedState: MutableState<Reminder?>,
    private val reminder: Reminder
) {
    /**
     * newDate replaces only the date of the captured reminder and is logged under the key "Hour".
     */
    fun onTimeSelected(newDate: String) {
        // Kind 0 is the onboarding path, writing through replaceItem and logging the onboarding
        // reminders event; any other kind uses ReminderUpdates.updateReminder and the daily
        // reminders event.
        if (kind == 0) {
            replaceItem(remindersState, reminder.copy(date = newDate))
            Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.OnboardingRemindersScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Time,
                    AnalyticsEvent.Picker,
                    AnalyticsEvent.Selected,
                ),
                Converters.singletonMap("Hour", newDate)
            )
        } else {
            ReminderUpdates.updateReminder(remindersState, reminder.copy(date = newDate))
            Analytics.logEvent(
                arrayOf(
                    AnalyticsEvent.DailyRemindersScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Time,
                    AnalyticsEvent.Picker,
                    AnalyticsEvent.Selected,
                ),
                Converters.singletonMap("Hour", newDate)
            )
        }
        // This runs for both kinds; OnboardingTimePickerContent passes its timeState here, so this
        // does what its dismiss lambda does.
        editedState.value = null
    }
}
