package viewmodel

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.assistant.ReminderScheduler
import app.models.Gender
import app.models.ConditionKind
import app.models.Emotion
import app.models.GoalOption
import app.models.Mood
import app.models.Reminder
import app.models.Trigger
import app.models.UserMood
import app.onboarding3.OnboardingData

/**
 * The onboarding's answers while it runs, step by step; [data] is what the pages and the final
 * save read, made anew by [refresh].
 */
class OnboardingViewModel : ViewModel() {
    val step = mutableIntStateOf(1)
    val name = mutableStateOf("")
    val gender = mutableStateOf<Gender?>(null)
    val trend = mutableStateOf<ConditionKind?>(null)
    val goals = mutableStateListOf<GoalOption>()
    val reminders = mutableStateOf(ReminderScheduler.reminders)
    val editedReminder = mutableStateOf<Reminder?>(null)
    val mood = mutableStateOf<Mood?>(null)
    val emotions = mutableStateOf<List<Emotion>>(emptyList())
    val triggers = mutableStateOf<List<Trigger>>(emptyList())
    val note = mutableStateOf("")
    val userMood = mutableStateOf<UserMood?>(null)
    val data = mutableStateOf(snapshot())

    private fun snapshot() = OnboardingData(
        name.value, gender.value, trend.value, goals.toList(), mood.value, emotions.value, triggers.value,
        note.value, userMood.value, reminders.value,
    )

    /** Takes the answers as they are now into [data]. */
    fun refresh() {
        data.value = snapshot()
    }
}
