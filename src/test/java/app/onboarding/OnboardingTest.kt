/*
 * Walks a fresh install through the welcome pages, the onboarding questions, a first check-in and
 * the paywall in one test, then checks what each answer stored. The helpers find nodes by text or
 * content description and scroll them into view when possible. While polling, they idle the main
 * looper on each check so that delayed steps advance under Robolectric. freshInstall clears the
 * usage preferences before and after the test. The answers are read back from the preference
 * objects, the reminder scheduler and MoodRepository.
 */
package app.onboarding

import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.assistant.AppUsageStore
import app.assistant.MoodRepository
import app.assistant.PremiumPreferences
import app.assistant.ReminderScheduler
import app.assistant.TrendPreferences
import app.assistant.UserPreferences
import app.models.Gender
import com.telnozo.seltaria.MainActivity
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A fresh install through the welcome pages and the onboarding, and the paywall it ends on. */
@RunWith(AndroidJUnit4::class)
class OnboardingTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before @After fun freshInstall() = AppUsageStore.preferences.edit(commit = true) { clear() }

    /** Waits for [text] (a text or a description), then taps it, scrolled into view if it is in a list. */
    private fun tap(text: String) {
        // Either match is accepted, so buttons known only by their description can be tapped too.
        val node = hasText(text) or hasContentDescription(text)
        // Uses the looper-advancing wait below, with its 15 second limit.
        waitUntil { compose.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(node)[0].apply { runCatching { performScrollTo() } }.performClick()
    }

    /** Waits while the main looper's delays pass. */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(15_000) {
        // Without this the main looper's posted delays would never run while polling, and delayed
        // steps would never arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    private fun type(text: String) {
        // The rule's plain wait, which does not advance the looper.
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(text)
    }

    private fun route(scenario: ActivityScenario<MainActivity>): String? {
        var route: String? = null
        scenario.onActivity { route = it.navController.currentDestination?.route }
        return route
    }

    @Test fun onboardingSavesEveryAnswerAndEndsOnThePaywall() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            tap("Skip")
            tap("Got it")
            type("Ana")
            tap("Continue")
            tap("Female")
            tap("Feeling anxious")
            tap("Worry less")
            tap("Handle stress")
            tap("Continue")
            tap("9:00")
            tap("8 hours")
            tap("Done")
            tap("Continue")
            tap("Good")
            tap("Grateful")
            tap("Calm")
            tap("Continue")
            tap("Nature")
            tap("Continue")
            type("A walk by the river")
            tap("Done")
            tap("I'm ready")
            tap("Got it")
            // The final Got it must lead to the paywall route; the answers are checked once it is
            // reached.
            compose.waitUntil(5_000) { route(scenario) == "onboarding/premium" }
            assertEquals("Ana", UserPreferences.userName)
            assertEquals(Gender.Female, UserPreferences.gender)
            assertEquals(2, TrendPreferences.getTrendOptions().size)
            assertEquals(8, ReminderScheduler.reminders.first().hour)
            assertTrue(AppUsageStore.preferences.getBoolean("onboarding_finished", false))
            // single requires the onboarding check-in to be the only one today.
            val checkIn = runBlocking { MoodRepository.instance.getMoodsOnDate(LocalDate.now()) }.single()
            assertEquals(setOf("Grateful", "Calm"), checkIn.emotions.map { it.name }.toSet())
            assertEquals("A walk by the river", checkIn.notes)
            // The paywall: restore finds nothing, buying fails with no store, Close goes home.
            tap("Already a member?")
            // Restoring with nothing bought must raise this toast.
            waitUntil { ShadowToast.getTextOfLatestToast() == "No subscription was found to restore." }
            tap("Continue")
            // Matched by substring, so only this phrase of the failure message is required.
            waitUntil { compose.onAllNodes(hasText("did not go through", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            assertFalse(PremiumPreferences.isPremium())
            // Close must leave the paywall for home, where today's check-in shows its note.
            tap("Close")
            tap("A walk by the river")
        }
    }
}
