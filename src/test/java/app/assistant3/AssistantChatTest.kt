/*
 * Robolectric tests of the assistant chat. Each test starts from an empty database with one "good"
 * check-in today and a running assistant server. The tests drive AssistantViewModel by tapping
 * option labels and read its uiState. settle advances the paused main looper so script delays,
 * database work and server replies can complete. After each test the server stops and the usage
 * preferences are cleared.
 */
package app.assistant3

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import app.assistant.AppUsageStore
import com.telnozo.seltaria.MainActivity
import org.junit.Rule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.assistant.EmotionsLoader
import app.assistant.FavoritesRepository
import app.assistant.MoodRepository
import app.assistant.TipsRepository
import app.assistant.TriggerRepository
import app.data.entity.AssistantStep
import app.data.entity.MessageSender
import app.di.AppContainer
import app.models.Emotion
import app.models.UserMood
import app.telnozo.seltaria.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.assistant.AssistantServer
import java.time.Duration

/** The daily assistant chat, from a check-in today to the welcome-back. */
@RunWith(AndroidJUnit4::class)
class AssistantChatTest {
    /**
     * An empty rule with no content set. Only the test that launches MainActivity gives it
     * something to find.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var emotion: Emotion

    @Before fun checkInToday() {
        // clearAllTables runs on a separate thread that is joined, because Room refuses to run it
        // on the main thread.
        Thread { AppContainer.database().clearAllTables() }.apply { start(); join() }
        runBlocking {
            // first throws if no mood has id "good", so the setup fails at once rather than later.
            val good = MoodRepository.loadMoods().first { it.id == "good" }
            // This emotion belongs to the good mood. The tip tests use it for the expected text
            // and for the local-tips lookup.
            emotion = EmotionsLoader.load().first { it.moods.any { mood -> mood.id == "good" } }
            val trigger = TriggerRepository.allTriggers().first()
            MoodRepository.saveMood(UserMood(mood = good, emotions = listOf(emotion), triggers = listOf(trigger)), false)
        }
        // The server listens at the URL from the assistant_server_url resource.
        AssistantServer.start(ApplicationProvider.getApplicationContext<android.app.Application>().getString(R.string.assistant_server_url))
    }

    @After fun stopServer() {
        AssistantServer.stop()
        // commit = true writes synchronously, so the next test starts with empty preferences.
        AppUsageStore.preferences.edit(commit = true) { clear() }
    }

    /** Lets the script's delays, the database and the server answer. */
    private fun settle(ms: Long = 4000) {
        // Each pass sleeps 20ms of real time and advances the looper 100ms. For example, 4000
        // gives 40 passes, and 150 gives 2 passes because the count rounds up.
        var left = ms
        while (left > 0) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
        }
    }

    private fun AssistantViewModel.texts() = uiState.value.assistantChatMessages.map { it.message }

    private fun AssistantViewModel.options() = uiState.value.options.map { it.label }

    private fun AssistantViewModel.tap(label: String) {
        // Picks the option by its exact label, and first throws if that label is not offered. The
        // tap is then settled.
        OptionClickHandler(this, uiState.value.options.first { it.label == label }, 0).invoke()
        settle()
    }

    /** A fresh chat, up to the day's tip. */
    private fun askForTip(): AssistantViewModel = AssistantViewModel().apply {
        // Settles first so that the greeting and its "Got it." option exist before the tap.
        settle()
        tap("Got it.")
        tap("Give me my daily tip.")
    }

    /**
     * single requires exactly one Tip message in the chat and throws otherwise.
     */
    private fun AssistantViewModel.tip() = uiState.value.assistantChatMessages.single { it.type == MessageSender.Tip }

    /** The assistant route shows the chat's messages and its options, and a tap answers. */
    @Test fun screenShowsTheChatAndItsOptions() {
        // Written synchronously before launch, so the activity starts with onboarding marked as
        // finished.
        AppUsageStore.preferences.edit(commit = true) { putBoolean("onboarding_finished", true) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { it.navController.navigate("assistant") }
            // Each poll runs settle(100), advancing the looper so the chat can progress while
            // waiting.
            compose.waitUntil(10_000) { settle(100); compose.onAllNodes(hasText("Got it.")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Got it.").performClick()
            compose.waitUntil(10_000) { settle(100); compose.onAllNodes(hasText("Give me my daily tip.")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test fun freshChatGreetsAndOffersOptions() {
        val chat = AssistantViewModel()
        settle()
        assertEquals("Hi! Your Seltaria Assistant is here.", chat.texts().first())
        assertEquals(listOf("Got it."), chat.options())
        chat.tap("Got it.")
        // "1 mood" comes from the single check-in saved in the setup.
        assertTrue(chat.texts().contains("Today you've checked in 1 mood"))
        assertEquals(listOf("Give me my daily tip.", "Give me my daily quote.", "I'll come back later."), chat.options())
    }

    @Test fun tipComesFromTheAssistantServer() {
        val chat = askForTip()
        assertTrue(chat.tip().message!!.startsWith("You felt ${emotion.name.lowercase()} today"))
        // After the tip the chat's stored step is TipFeedback, and no Loader message is left.
        assertEquals(AssistantStep.TipFeedback, chat.chat.currentStep)
        assertTrue(chat.uiState.value.assistantChatMessages.none { it.type == MessageSender.Loader })
    }

    @Test fun tipComesFromTheLocalTipsWhenTheServerIsDown() {
        // The server is stopped before the chat is built, so the tip request fails and a local tip
        // is used.
        AssistantServer.stop()
        val chat = askForTip()
        // The expected tips are the local ones for the good mood and the chosen emotion.
        val localTips = runBlocking { TipsRepository.loadTipsForMood("good", emotion.id) }.map { it.message }
        assertTrue(chat.tip().message in localTips)
    }

    @Test fun heartSavesTheTipAsAFavourite() {
        val chat = askForTip()
        FavoriteClickHandler(1, chat).invoke()
        settle(1000)
        assertTrue(chat.uiState.value.isFavorite)
        // The favourite's id equals the tip's message text.
        assertEquals(listOf(chat.tip().message), runBlocking { FavoritesRepository.getFavorites() }.map { it.id })
    }

    @Test fun reopeningTheSameDayWelcomesBack() {
        val chat = askForTip()
        // These three taps end the chat and set isFinished.
        chat.tap("Thank's, I'll try to follow this advice.")
        chat.tap("Sounds Good")
        chat.tap("All clear")
        assertTrue(chat.uiState.value.isFinished)

        val again = AssistantViewModel()
        settle()
        // A new view model on the same day replays the greeting, the tip header and the same tip
        // text, then offers one option.
        assertEquals(listOf("Hi! Your Seltaria Assistant is here.", "Your tip for today is:", chat.tip().message), again.texts().take(3))
        assertEquals(listOf("Ok, it is clear"), again.options())
    }

    @Test fun theScriptMovesThroughTheStoredSteps() {
        val chat = AssistantViewModel()
        settle(500)
        // defaultStep is called on copies, mapping Initial to Started and MainOptionsMessages to
        // MainOptions. The chat itself is not changed.
        assertEquals(AssistantStep.Started, ChatScriptBuilder.defaultStep(chat.chat.copy(currentStep = AssistantStep.Initial)).currentStep)
        assertEquals(AssistantStep.MainOptions, ChatScriptBuilder.defaultStep(chat.chat.copy(currentStep = AssistantStep.MainOptionsMessages)).currentStep)
    }
}
