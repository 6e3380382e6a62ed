package app.calendar

import app.models.DailyItem
import app.models.UserMood

data class HistoryMoodItems(
    val userMoods: List<UserMood>,
    val suggestion: DailyItem?
) {
    /** The item's key in the history list: its first check-in's id. */
    val key: String = userMoods.firstOrNull()?.id ?: ""
}
