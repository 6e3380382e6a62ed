package settings

import android.content.Context
import androidx.compose.runtime.MutableState
import app.assistant.ReminderScheduler
import app.models.Reminder

/** Settings actions; kind 7 adds a daily reminder (12:00, on) to [state], stores and schedules them. */
@Suppress("UNCHECKED_CAST")
class SettingsAction(private val kind: Int, private val context: Context, private val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        val reminders = state.value as List<Reminder>
        val added = reminders + Reminder((reminders.maxOfOrNull { it.id } ?: -1) + 1, true, "12:00")
        (state as MutableState<List<Reminder>>).value = added
        ReminderScheduler.saveReminders(added)
        ReminderScheduler.scheduleAlarms(context)
    }
}
