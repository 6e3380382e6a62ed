package app.models

import kotlinx.serialization.Serializable

/**
 * A reminder with an id, an active flag and a time of day.
 *
 * @property id The ID of the Reminder.
 * @property active Whether the Reminder is active.
 * @property date The time as an "hour:minute" string.
 */
@Serializable(with = ReminderSerializer::class)
data class Reminder(val id: Int = 0, val active: Boolean = true, val date: String = "00:00") {

    /** The order the default and new-reminder lists give: time, id, active. */
    constructor(date: String, id: Int, active: Boolean) : this(id, active, date)

    val hour: Int
        @JvmName("hourValue") get() = getHour()

    val minute: Int
        @JvmName("minuteValue") get() = getMinute()

    /**
     * Splits [date] at ':' and returns its first (hour) element.
     */
    fun getHour(): Int {
        val delimiters = arrayOf(":")

        // For "07:30" this returns 7; a non-numeric hour throws NumberFormatException.
        return date.split(*delimiters).get(0).toInt()
    }

    /**
     * Splits [date] at ':' and returns its second (minute) element.
     */
    fun getMinute(): Int {
        val delimiters = arrayOf(":")

        // Returns 30 for "07:30"; throws when date contains no ':'.
        return date.split(*delimiters).get(1).toInt()
    }
}
