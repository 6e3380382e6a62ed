package app.calendar

import app.models.EventStyle
import app.models.UserMood

data class HistoryMoodItems(
    val userMoods: List<UserMood>,
    val suggestion: EventStyle?
) {
    val suggestionText: String = userMoods.firstOrNull()?.userId ?: ""

    /** The item's key in the history list. */
    val text: String get() = suggestionText
}
