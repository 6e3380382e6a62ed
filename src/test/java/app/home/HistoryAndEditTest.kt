/*
 * Runs the history and edit screens inside the launched main activity, with check-ins stored
 * beforehand through HomeTestData. Each test begins and ends on an empty store, launches home,
 * then drives the UI by texts and content descriptions or by navigating the activity's
 * navController directly. The screens load off the main thread, so the tests wait with waitFor or
 * waitUntil before asserting. Results are read back from MoodRepository and the chat DAO once the
 * scenario is closed.
 */
package app.home

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.assistant.AssistantRepository
import app.assistant.MoodRepository
import app.assistant.TriggerRepository
import dates.DateConverters
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import app.home.HomeTestData.waitFor
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HistoryAndEditTest {
    /**
     * An empty rule: launchHome creates the activity through ActivityScenario, and the rule only
     * finds and drives its Compose nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private val today = LocalDate.now()
    /**
     * Formats a day as its short month name and year, the form in which the month header is
     * matched.
     */
    private val month = DateTimeFormatter.ofPattern("MMM yyyy")

    /**
     * Runs both before and after each test, so data stored in one test never reaches the next.
     */
    @Before @After fun freshStart() = HomeTestData.clear()

    /** History shows this month's check-in, goes to the month before and back, and creates no chat on the way. */
    @Test fun historyBrowsesMonths() {
        HomeTestData.checkIn(today, "good", note = "This month")
        // Day 10 exists in every month, which is not true of every day number today could have.
        val lastMonth = today.minusMonths(1).withDayOfMonth(10)
        HomeTestData.checkIn(lastMonth, "bad", note = "Last month")
        HomeTestData.launchHome(compose).use {
            compose.onNodeWithText("History").performClick()
            // Asserted at once; the header is expected to be there as soon as History opens.
            compose.onNodeWithText(today.format(month)).assertExists()
            compose.waitFor("This month")
            compose.onNodeWithContentDescription("Previous").performClick()
            compose.waitFor(lastMonth.format(month))
            compose.waitFor("Last month")
            compose.onNodeWithContentDescription("Next").performClick()
            compose.waitFor("This month")
        }
        // Browsing back must not have created a chat for last month's check-in. The lookup uses
        // that day's date string.
        val chat = runBlocking { AssistantRepository.chatDao().findChatByMidnight(DateConverters.toDateString(lastMonth)) }
        assertNull(chat)
    }

    /** The edit adds an emotion through its picker and saves a typed note; both are stored. */
    @Test fun editAddsAnEmotionAndANote() {
        val checkIn = HomeTestData.checkIn(today, "good")
        // An emotion of the same mood that the check-in lacks, so adding it is a change that can
        // be checked.
        val emotion = runBlocking { TriggerRepository.pickEmotions("good", false, 18) }.first { it !in checkIn.emotions }
        HomeTestData.launchHome(compose).use { scenario ->
            scenario.onActivity { it.navController.navigate("mood/${checkIn.id}/edit") }
            compose.waitFor("Add new")
            // More than one Add new button can show, so the first is taken.
            compose.onAllNodesWithText("Add new")[0].performClick()
            compose.onNodeWithText(emotion.name).performClick()
            compose.onNodeWithText("Continue").performClick()
            compose.onNodeWithText("Edit check-in").assertExists()
            compose.onNode(hasSetTextAction()).performTextInput("Felt better")
            // The note saves once typing pauses (300 ms on the main looper).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // Polls the repository until the note is non-empty, since the save only runs after the
            // pause.
            compose.waitUntil(5000) { runBlocking { MoodRepository.findMoodById(checkIn.id) }!!.notes.isNotEmpty() }
        }
        val saved = runBlocking { MoodRepository.findMoodById(checkIn.id) }!!
        assertTrue(saved.emotions.any { it.id == emotion.id })
        assertEquals("Felt better", saved.notes)
    }
}
