package app.home

import app.models.UserMood
import app.util.toLocalDate
import java.time.LocalDate

/** Picks a day's check-ins out of a list. */
object DayFilter {
    /** The check-ins of [moods] tracked on [date], in the device's time zone. */
    fun moodsOn(date: LocalDate, moods: List<UserMood>): List<UserMood> = moods.filter { it.trackedAt.toLocalDate() == date }
}
