package app.calendar

import app.models.UserMood

/**
 * A change to the stored check-ins, as MoodRepository.moodUpdates reports it.
 */
sealed class MoodUpdateEvent {
    abstract val moodId: String

    /** A check-in was added or changed. */
    data class MoodSaved(val userMood: UserMood) : MoodUpdateEvent() {
        override val moodId: String get() = userMood.id
    }

    data class MoodDeleted(override val moodId: String) : MoodUpdateEvent()
}
