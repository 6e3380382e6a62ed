/*
 * Builds a UserMood from a CheckInMoodData and saves it with MoodRepository.saveMood(userMood,
 * false). When the mood is null, nothing is built and nothing is saved.
 */
package app.onboarding2

import app.assistant.MoodRepository
import app.models.Emotion
import app.models.Trigger
import app.models.UserMood
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope

/**
 * The emotions and triggers lists are typed as List<Any?> and cast to typed lists. These generic
 * casts are not checked at runtime, so a wrong element type only fails later, when an element is
 * read.
 */
@Suppress("UNCHECKED_CAST")
internal class SaveCheckInCoroutine(
    private val checkIn: CheckInMoodData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val mood = checkIn.mood
        val userMood: UserMood?
        if (mood != null) {
            val emotions = checkIn.emotions
            val triggers = checkIn.triggers
            val note = checkIn.note
            val time = LocalTime.now()
            // The check-in day combined with the current time of day
            val timestamp = checkIn.date.atTime(time).atZone(ZoneId.systemDefault()).toInstant()
            userMood = UserMood(mood = mood, emotions = emotions as List<Emotion>, triggers = triggers as List<Trigger>, trackedAt = timestamp, notes = note)
        } else {
            userMood = null
        }
        // userMood is null only when mood was null.
        if (userMood != null) {
            MoodRepository.saveMood(userMood, false)
        }
    }
}
