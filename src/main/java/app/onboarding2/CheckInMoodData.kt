/*
 * Holds one check-in's mood, picked emotions and triggers, note and day.
 */
package app.onboarding2

import app.models.Mood
import java.time.LocalDate

data class CheckInMoodData(
    public val mood: Mood?,
    public val emotions: List<Any?>,
    public val triggers: List<Any?>,
    public val note: String,
    public val date: LocalDate
)
