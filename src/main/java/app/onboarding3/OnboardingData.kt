/*
 * Holds an immutable record of the answers gathered during onboarding, from name and gender
 * through mood, emotions, triggers and note; updates go through copy, and reminders default to
 * empty.
 */
package app.onboarding3

import app.models.ConditionKind
import app.models.Gender
import app.models.GoalOption
import app.models.Mood
import app.models.Emotion
import app.models.Trigger
import app.models.UserMood
import app.models.Reminder

data class OnboardingData(
    val name: String,
    val gender: Gender?,
    val trend: ConditionKind?,
    val trendOptions: List<GoalOption>,
    val mood: Mood?,
    val emotions: List<Emotion>,
    val triggers: List<Trigger>,
    val note: String,
    val userMood: UserMood?,
    val reminders: List<Reminder> = emptyList(),
)
