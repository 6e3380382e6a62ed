package app.utils

import androidx.compose.runtime.MutableState
import app.assistant.ReminderScheduler
import app.models.Reminder

object ReminderUpdates {
    /**
     * The daily-reminders variant of a reminder change: [reminder] replaces the one with its id in
     * the list [state] holds, and the list is stored and its alarms set again.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateReminder(state: MutableState<*>, reminder: Reminder) {
        val list = state.value as List<Reminder>
        val updated = list.map { if (it.id == reminder.id) reminder else it }
        (state as MutableState<List<Reminder>>).value = updated
        ReminderScheduler.saveReminders(updated)
        ReminderScheduler.scheduleAlarms(ReminderScheduler.context)
    }
}
