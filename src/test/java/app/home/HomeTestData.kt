package app.home

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import app.assistant.AppUsageStore
import app.assistant.MoodRepository
import app.assistant.TriggerLoader
import app.assistant.TriggerRepository
import app.di.AppContainer
import app.models.UserMood
import com.telnozo.seltaria.MainActivity
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking

/** Check-ins stored before the activity starts, and home as the start screen. */
object HomeTestData {
    /** No check-ins, no chats, no preferences: each test starts from a fresh install. */
    fun clear() {
        AppUsageStore.preferences.edit(commit = true) { clear() }
        thread { AppContainer.database().clearAllTables() }.join()
    }

    /** Stores a check-in of [moodId] at noon on [date] with one emotion of that mood and one trigger. */
    fun checkIn(date: LocalDate, moodId: String, note: String = ""): UserMood = runBlocking {
        val mood = MoodRepository.findMood(moodId)!!
        val at = date.atTime(LocalTime.NOON).atZone(ZoneId.systemDefault()).toInstant()
        MoodRepository.saveMood(
            UserMood(
                mood = mood,
                emotions = TriggerRepository.pickEmotions(moodId, false, 18).take(1),
                triggers = TriggerLoader(false).load().take(1),
                trackedAt = at,
                createdAt = at,
                updateAt = at,
                notes = note,
            ),
            false,
        )
    }

    /** Opens the app on home (onboarding done) and waits for it. */
    fun launchHome(compose: ComposeTestRule): ActivityScenario<MainActivity> {
        AppUsageStore.preferences.edit(commit = true) { putBoolean("onboarding_finished", true) }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        return scenario
    }

    /** Waits for [text] to show: the screens load their check-ins off the main thread. */
    fun ComposeTestRule.waitFor(text: String) = waitUntil(5000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    fun route(scenario: ActivityScenario<MainActivity>, compose: ComposeTestRule): String? {
        compose.waitForIdle()
        var route: String? = null
        scenario.onActivity { route = it.navController.currentDestination?.route }
        return route
    }
}
