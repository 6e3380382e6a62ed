/*
 * Pairs a date range with mood entries; nothing checks that the entries fall within it.
 */
package app.models

import app.ui.lazy.DateRange

data class WeekOfMoods(
    val range: DateRange,
    val userMoods: List<UserMood>
)
