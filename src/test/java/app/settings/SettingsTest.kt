/*
 * Drives settings screens through MainActivity and checks the stores behind them. Each test marks
 * onboarding finished, launches the activity and lets home settle, then navigates to a settings
 * route. It works the Compose UI and then reads back what was saved: user preferences, trend
 * options, the favourites table, triggers, reminders and the alarms the shadow AlarmManager holds.
 * The preferences file is reset before and after each test.
 */
package app.settings

import android.app.AlarmManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.assistant.AppUsageStore
import app.assistant.FavoritesRepository
import app.assistant.ReminderScheduler
import app.assistant.TriggerRepository
import app.assistant.TrendPreferences
import app.assistant.UserPreferences
import app.data.entity.TipFavoriteEntity
import app.di.AppContainer
import app.models.ConditionKind
import app.models.GoalOption
import com.telnozo.seltaria.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun onboarded() {
        // Clearing and setting the flag in one synchronous commit leaves only the onboarding flag
        // stored when the activity starts.
        AppUsageStore.preferences.edit(commit = true) { clear().putBoolean("onboarding_finished", true) }
    }

    /** The settings live in the app's one preferences file: leave it as a fresh install has it. */
    @After fun cleared() {
        AppUsageStore.preferences.edit(commit = true) { clear() }
    }

    private fun current(scenario: ActivityScenario<MainActivity>): String? {
        var route: String? = null
        // The nav controller is read inside onActivity on the main thread; this returns null when
        // no destination is set.
        scenario.onActivity { route = it.navController.currentDestination?.route }
        return route
    }

    /** Opens the settings route [route] over home. */
    private fun open(route: String): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // Home offers today's check-in when today has none: that settles before the route opens.
        runCatching { compose.waitUntil(5000) { current(scenario) != "home/main" } }
        scenario.onActivity { it.navController.navigate(route) }
        compose.waitForIdle()
        return scenario
    }

    /**
     * Throws the compose timeout after 5 s if no node shows the text.
     */
    private fun shows(text: String) = compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun personalDataSavesTheName() {
        open("settings/personal-data").use {
            // onNode needs exactly one editable field on the screen.
            compose.onNode(hasSetTextAction()).performTextInput("Alex")
            compose.onNodeWithText("Save").performClick()
            compose.waitForIdle()
            assertEquals("Alex", UserPreferences.userName)
        }
    }

    /** Swapping one area for another (as many as before) can be saved. */
    @Test fun emotionalGoalSavesASwappedArea() {
        TrendPreferences.saveTrend(ConditionKind.Anxiety)
        // Starting from options 8 and 10, the two clicks below must end at 10 and 11: one click
        // drops option 8 and the other adds option 11, so there are still two.
        TrendPreferences.saveTrendOptions(listOf(GoalOption.EmotionalOption8, GoalOption.EmotionalOption10))
        open("settings/emotional-goal").use {
            compose.onNodeWithText("Worry less").performScrollTo().performClick()
            compose.onNodeWithText("Feel safe").performScrollTo().performClick()
            compose.onNodeWithText("Save").performClick()
            compose.waitForIdle()
            assertEquals(setOf(GoalOption.EmotionalOption10, GoalOption.EmotionalOption11), TrendPreferences.getTrendOptions().toSet())
        }
    }

    @Test fun favouritesListAndRemove() {
        // The favourite is inserted straight into the DAO before launch, so the screen loads it
        // from the database.
        runBlocking { AppContainer.database().favoritesDao().insertTipFavorite(TipFavoriteEntity("t1", "Breathe", "Take three slow breaths.", 1L)) }
        open("settings/my-favorites").use {
            shows("Take three slow breaths.")
            // A single Remove node is expected, since only one favourite exists.
            compose.onNodeWithContentDescription("Remove").performClick()
            // Waits for the text to disappear before reading the repository, so the removal has
            // finished.
            compose.waitUntil(5000) { compose.onAllNodesWithText("Take three slow breaths.").fetchSemanticsNodes().isEmpty() }
            assertTrue(runBlocking { FavoritesRepository.getFavorites() }.isEmpty())
        }
    }

    @Test fun ownTriggerIsAdded() {
        open("settings/own-triggers").use {
            compose.onNode(hasSetTextAction()).performTextInput("Long commute")
            compose.onNodeWithText("Add new").performClick()
            shows("Long commute")
            assertTrue(runBlocking { TriggerRepository.loadTriggers(false) }.any { it.name == "Long commute" })
        }
    }

    @Test fun dailyReminderIsAddedStoredAndScheduled() {
        open("settings/daily-reminders").use {
            compose.onNodeWithText("Add reminder").performClick()
            compose.waitForIdle()
            // Index 0 allows the new reminder's time to show on more than one node.
            compose.onAllNodesWithText("12:00")[0].assertExists()
            assertTrue(ReminderScheduler.reminders.any { it.date == "12:00" && it.active })
            val alarms = ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java)
            // Shows that saving the reminder also scheduled an alarm with AlarmManager.
            assertTrue(shadowOf(alarms).scheduledAlarms.isNotEmpty())
        }
    }
}
