/*
 * Checks the weekly statistics that StatsViewModel builds from saved check-ins, and that the stats
 * route shows them. Before each test the database is wiped, and four check-ins are saved: three at
 * 08:00 today and one seven days earlier, built from the first four triggers and the first three
 * emotions. Each test creates a StatsViewModel, then calls settle so background loading lands in
 * uiState before it is read. It compares the results as lists of name-to-count pairs, and the
 * preferences file is cleared after every test.
 */
package app.seltaria.stats

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import app.assistant.AppUsageStore
import com.telnozo.seltaria.MainActivity
import org.junit.After
import org.junit.Rule
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.assistant.EmotionsLoader
import app.assistant.MoodRepository
import app.assistant.TriggerRepository
import app.di.AppContainer
import app.models.Emotion
import app.models.Trigger
import app.models.UserMood
import app.compose.field.toCardState
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/** The weekly stats from three check-ins this week and one last week. */
@RunWith(AndroidJUnit4::class)
class WeeklyStatsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val monday = LocalDate.now().with(DayOfWeek.MONDAY)
    private lateinit var triggers: List<Trigger>
    private lateinit var emotions: List<Emotion>

    @Before fun checkIns() {
        // Room's clearAllTables refuses to run on the main thread, and under Robolectric the test
        // runs on that thread; join makes the wipe finish before any check-in is saved.
        Thread { AppContainer.database().clearAllTables() }.apply { start(); join() }
        runBlocking {
            // getValue throws if a mood id used below is missing from the loaded moods.
            val moods = MoodRepository.loadMoods().associateBy { it.id }
            triggers = TriggerRepository.allTriggers().take(4)
            emotions = EmotionsLoader.load().take(3)
            // 08:00 of today, so all three check-ins fall inside the current Monday-based week;
            // lastWeek is the same weekday one week earlier.
            val today = LocalDate.now().atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant()
            val lastWeek = today.minus(Duration.ofDays(7))
            // Tallies this week: triggers[0] appears twice (good, awesome), triggers[1] and
            // triggers[2] once each, and triggers[3] only last week. emotions[0] appears twice,
            // and emotions[1] and emotions[2] once each.
            listOf(
                UserMood(mood = moods.getValue("good"), emotions = listOf(emotions[0], emotions[1]), triggers = listOf(triggers[0]), trackedAt = today),
                UserMood(mood = moods.getValue("awesome"), emotions = listOf(emotions[0]), triggers = listOf(triggers[0], triggers[1]), trackedAt = today),
                UserMood(mood = moods.getValue("bad"), emotions = listOf(emotions[2]), triggers = listOf(triggers[2]), trackedAt = today),
                UserMood(mood = moods.getValue("neutral"), emotions = listOf(emotions[2]), triggers = listOf(triggers[3]), trackedAt = lastWeek),
            ).forEach { MoodRepository.saveMood(it, false) }
        }
    }

    /**
     * Each loop sleeps 20 ms of real time for background threads, then idles the main looper 100
     * ms. The default 2000 gives 20 loops; a value such as 150 rounds up to two loops.
     */
    private fun settle(ms: Long = 2000) {
        var left = ms
        while (left > 0) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
        }
    }

    /**
     * Anything that is not a Trigger is cast to Emotion, so another item type throws
     * ClassCastException.
     */
    private fun List<Pair<Any, Int>>.named() = map { (item, count) -> ((item as? Trigger)?.name ?: (item as Emotion).name) to count }

    @After fun freshPreferences() = AppUsageStore.preferences.edit(commit = true) { clear() }

    /** The stats route shows the week's top triggers in their cards. */
    @Test fun screenShowsTheWeeksTopTriggers() {
        AppUsageStore.preferences.edit(commit = true) { putBoolean("onboarding_finished", true) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { it.navController.navigate("home/stats") }
            // Each poll advances the looper 100 ms. triggers[1] only shows up when this week's
            // trigger list has rendered, since it has no check-in in any other week.
            compose.waitUntil(10_000) { settle(100); compose.onAllNodes(hasText(triggers[1].name)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test fun thisWeekCountsTheTriggersOfItsThreeCheckIns() {
        val stats = StatsViewModel()
        settle()
        val state = stats.uiState.value
        assertEquals(monday, state.week)
        assertTrue(state.isCurrentWeek)
        // Ties stay in the order asserted here. The feel-good lists come from the good and awesome
        // check-ins, the feel-bad list from bad, and last week's neutral check-in is left out.
        assertEquals(listOf(triggers[0].name to 2, triggers[1].name to 1, triggers[2].name to 1), state.triggerTabState.topTriggers.named())
        assertEquals(listOf(triggers[0].name to 2, triggers[1].name to 1), state.triggerTabState.feelGoodTriggers.named())
        assertEquals(listOf(triggers[2].name to 1), state.triggerTabState.feelBadTriggers.named())
        // The pie has a slice per mood; three records this week.
        assertEquals(3, state.triggerTabState.innerChartValue!!.pieData.dataSet.yValueSum.toInt())
    }

    /** Every mood has a colour of its own, and a check-in's card shows its mood's slice colour. */
    @Test fun eachMoodsCardMatchesItsSlice() {
        val stats = StatsViewModel()
        settle()
        val slices = stats.uiState.value.triggerTabState.innerChartValue!!.pieData.dataSet.colors
        // A card for each mood, in loadMoods order, which must match the slice colours one for
        // one.
        val cards = runBlocking { MoodRepository.loadMoods() }.map { UserMood(mood = it).toCardState().color.toArgb() }
        assertEquals(slices, cards)
        assertEquals(cards.size, cards.toSet().size)
    }

    @Test fun emotionsTabListsTheTopEmotions() {
        val stats = StatsViewModel()
        settle()
        stats.reload(StatsTab.Emotions)
        settle()
        val state = stats.uiState.value
        assertEquals(StatsTab.Emotions, state.type)
        assertEquals(listOf(emotions[0].name to 2, emotions[1].name to 1, emotions[2].name to 1), state.emotionTabState.topEmotions.named())
    }

    @Test fun previousWeekShowsLastWeeksCheckIn() {
        val stats = StatsViewModel()
        settle()
        assertTrue(stats.uiState.value.hasPreviousWeek)
        // With 0, the action moves to the previous week, as the week asserted below shows.
        WeekNavigationAction(0, stats).invoke()
        settle()
        val state = stats.uiState.value
        assertEquals(monday.minusWeeks(1), state.week)
        assertFalse(state.isCurrentWeek)
        assertEquals(listOf(triggers[3].name to 1), state.triggerTabState.topTriggers.named())
        assertTrue(state.hasNextWeek)
    }

    @Test fun anyDayLoadsTheWeekFromItsMonday() {
        val stats = StatsViewModel()
        settle()
        // Thursday of last week, which should still give that week's Monday.
        stats.loadForDate(monday.minusWeeks(1).plusDays(3))
        settle()
        assertEquals(monday.minusWeeks(1), stats.uiState.value.week)
        // The week ends on the Sunday, the day before this week's Monday.
        assertEquals(monday.minusDays(1), stats.uiState.value.weekEnd)
    }
}
