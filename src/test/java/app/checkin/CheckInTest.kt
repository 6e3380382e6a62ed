/*
 * Drives the mood entry screen end to end inside MainActivity and checks what the repositories
 * hold afterwards. Each UI test replaces the activity's content with MoodEntryScreen for a chosen
 * day. It taps labels through tap and type, which poll up to five seconds for a node before
 * acting, then waits on the saved flag that the screen's third argument sets. The moods, emotions
 * and triggers it expects come from the same repositories the screen reads, so the names tapped
 * match the data asserted. The last test calls the save coroutine directly with no mood and checks
 * that nothing was stored for that day.
 */
package app.checkin

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.assistant.MoodRepository
import app.assistant.MoodCatalog
import app.assistant.TriggerLoader
import app.assistant.TriggerRepository
import app.models.Emotion
import app.onboarding2.CheckInMoodData
import app.onboarding2.SaveCheckInCoroutine
import com.telnozo.seltaria.MainActivity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CheckInTest {
    /**
     * createAndroidComposeRule launches MainActivity, so compose.activity is ready for setContent
     * in open and in the back and close test.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Set by the screen's save callback, and each test waits up to 15 seconds on it before reading
     * the repository. JUnit makes a new instance for each test, so it starts false every time.
     */
    private var saved = false

    private fun open(date: LocalDate) {
        // Replaces whatever MainActivity showed with the entry screen for date, so the test starts
        // on its first page whatever the app's own navigation did.
        compose.activity.setContent { MoodEntryScreen(date, "", { saved = true }, {}) }
    }

    private fun tap(text: String) {
        // Several nodes can carry the same text, so it waits until at least one exists and then
        // acts on the first.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        // performScrollTo throws for a node outside a scrollable container; runCatching lets the
        // click go ahead anyway.
        compose.onAllNodes(hasText(text))[0].apply { runCatching { performScrollTo() } }.performClick()
    }

    private fun type(text: String) {
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Types into the first editable field on screen, which on the note page is the note.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(text)
    }

    @Test fun checkInForTodayIsSaved() {
        // Reads the same catalog data the screen lists, so the names tapped below exist on its
        // pages.
        val mood = runBlocking { MoodCatalog.loadMoods() }.first()
        // The picked items are cast to Emotion so that their names can be tapped and their ids
        // compared with the stored check-in.
        val emotions = runBlocking { TriggerRepository.pickEmotions(mood.id, true, 18) }.map { it as Emotion }.take(2)
        val trigger = runBlocking { TriggerLoader(false).load() }.first()
        open(LocalDate.now())
        // The pages are taken in order: the mood, its emotions, Continue, a trigger, Continue, the
        // note, then Done to save.
        tap(mood.name)
        emotions.forEach { tap(it.name) }
        tap("Continue")
        tap(trigger.name)
        tap("Continue")
        type("Slept well")
        tap("Done")
        compose.waitUntil(15_000) { saved }
        // single throws if no check-in today has this note, or if more than one has it.
        val today = runBlocking { MoodRepository.instance.getMoodsOnDate(LocalDate.now()) }.single { it.notes == "Slept well" }
        assertEquals(mood.id, today.mood.id)
        // The emotions are compared as sets, so their stored order does not matter.
        assertEquals(emotions.map { it.id }.toSet(), today.emotions.map { it.id }.toSet())
        assertEquals(listOf(trigger.id), today.triggers.map { it.id })
        assertEquals("Slept well", today.notes)
    }

    @Test fun typedTriggerIsAddedAndPicked() {
        val mood = runBlocking { MoodCatalog.loadMoods() }.first()
        val emotion = runBlocking { TriggerRepository.pickEmotions(mood.id, true, 18) }.first() as Emotion
        // Uses yesterday, so the check-in has to be found on its own day below.
        open(LocalDate.now().minusDays(1))
        tap(mood.name)
        tap(emotion.name)
        tap("Continue")
        type("Loud neighbours")
        // Typing an unknown trigger offers a chip with a leading plus; tapping it must add and
        // pick the trigger, which the enabled Continue then confirms.
        tap("+Loud neighbours")
        compose.onNodeWithText("Continue").assertIsEnabled()
        tap("Continue")
        tap("Save and skip")
        compose.waitUntil(15_000) { saved }
        val yesterday = runBlocking { MoodRepository.instance.getMoodsOnDate(LocalDate.now().minusDays(1)) }
        // single requires exactly one check-in yesterday, and the typed trigger must be its only
        // trigger.
        assertEquals(listOf("Loud neighbours"), yesterday.single().triggers.map { it.name })
    }

    @Test fun backReturnsToThePreviousPageAndCloseLeaves() {
        var closed = false
        val mood = runBlocking { MoodCatalog.loadMoods() }.first()
        // Built here rather than through open, so that the close callback can be recorded.
        compose.activity.setContent { MoodEntryScreen(LocalDate.now(), "", {}, { closed = true }) }
        tap(mood.name)
        // Waits for the Back button that appears after a mood is tapped, then uses it.
        compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription("Back")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Back").performClick()
        // Tapping the mood again works only if Back returned to the mood page.
        tap(mood.name)
        compose.onNodeWithContentDescription("Close").performClick()
        assertTrue(closed)
    }

    @Test fun nothingIsSavedWithoutAMood() {
        // A hand-built emotion, so the test needs no catalog data.
        val emotion = Emotion("joy", "Joy", "happy", 1, emptyList())
        val day = LocalDate.of(2001, 1, 1)
        // The coroutine object is invoked with the runBlocking scope; the null first argument is
        // the missing mood.
        runBlocking { SaveCheckInCoroutine(CheckInMoodData(null, listOf(emotion), emptyList(), "note", day))(this) }
        // A fixed past day, so check-ins saved today by other tests cannot make the list
        // non-empty.
        assertTrue(runBlocking { MoodRepository.instance.getMoodsOnDate(day) }.isEmpty())
    }
}
