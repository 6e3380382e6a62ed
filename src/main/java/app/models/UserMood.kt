/*
 * Holds one mood check-in, with optional emotions, triggers and notes; unset fields default to a
 * fresh random UUID id and the current time.
 */
package app.models

import java.time.Instant
import java.util.UUID

/**
 * Each default Instant.now() runs separately, so the three timestamps can differ by a few moments.
 */
data class UserMood(
    val id: String = UUID.randomUUID().toString(),
    val mood: Mood,
    val emotions: List<Emotion> = emptyList(),
    val triggers: List<Trigger> = emptyList(),
    val trackedAt: Instant = Instant.now(),
    val createdAt: Instant = Instant.now(),
    val updateAt: Instant = Instant.now(),
    val notes: String = ""
) {
    /** A check-in made now, as the onboarding's first check-in builds it. */
    constructor(emotions: List<Emotion>, mood: Mood, trigger: List<Trigger>, comment: String) :
        this(mood = mood, emotions = emotions, triggers = trigger, notes = comment)
}
