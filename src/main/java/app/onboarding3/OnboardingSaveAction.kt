/*
 * Writes the answers gathered in OnboardingData to the preference, mood and reminder stores,
 * schedules alarms, then calls onDone.
 */
package app.onboarding3

import app.assistant.MoodRepository
import app.assistant.ReminderScheduler
import app.assistant.TrendPreferences
import app.assistant.UserPreferences
import app.logging.logDebug

class OnboardingSaveAction(
    private val state: OnboardingData,
    private val onDone: () -> Unit,
) {
    suspend fun run() {
        UserPreferences.setUserName(state.name)
        // Each nullable answer is written only when it is set.
        state.userMood?.let { MoodRepository.saveMood(it, false) }
        state.gender?.let { UserPreferences.setGender(it) }
        state.trend?.let { TrendPreferences.saveTrend(it) }
        logDebug("OnboardingQuoteScreen", state.toString())
        TrendPreferences.saveTrendOptions(state.trendOptions)
        ReminderScheduler.saveReminders(state.reminders)
        ReminderScheduler.scheduleAlarms(ReminderScheduler.context)
        // Reached only when every earlier call returns normally; an exception skips onDone.
        onDone()
    }
}
