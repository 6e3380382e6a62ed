package app.common

import androidx.compose.runtime.MutableState
import app.models.Reminder

/**
 * Puts [reminder] in place of the one with its id in the list [reminders] holds (the onboarding's
 * reminders, saved at its end).
 */
@Suppress("UNCHECKED_CAST")
fun replaceItem(reminders: MutableState<*>, reminder: Reminder) {
    val state = reminders as MutableState<List<Reminder>>
    state.value = state.value.map { if (it.id == reminder.id) reminder else it }
}
