package app.calendar

import app.models.EventStyle
import app.models.UserMood

data class HistoryMoodItems(
    val userMoods: List<UserMood>,
    val suggestion: EventStyle?
) {
    /** The item's key in the history list: its first check-in's id. */
    val key: String = userMoods.firstOrNull()?.id ?: ""
}
