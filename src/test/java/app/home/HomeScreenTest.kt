/*
 * Checks the home screen's week strip, day selection and add-mood flow on the launched main
 * activity. Tests store check-ins through HomeTestData, launch home, then tap day numbers and the
 * Previous arrow. They read either the visible text or the navController's current route and
 * arguments. freshStart empties preferences and the database before and after each test. The last
 * test depends on that: with nothing stored today, home navigates to the add route by itself.
 */
package app.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.home.HomeTestData.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Every day used below is derived from this value, so the stored check-ins and the tapped
     * labels agree.
     */
    private val today = LocalDate.now()

    @Before @After fun freshStart() = HomeTestData.clear()

    /** Home shows today's check-in; a day without one shows the empty-day message. */
    @Test fun showsTheChosenDaysCheckIns() {
        HomeTestData.checkIn(today, "good", note = "Walked in the park")
        // Two weeks back, outside the week shown at launch.
        HomeTestData.checkIn(today.minusWeeks(2), "bad")
        HomeTestData.launchHome(compose).use {
            compose.waitFor("Walked in the park")
            val yesterday = today.minusDays(1)
            // On a Monday, yesterday is on last week's page.
            if (today.dayOfWeek == DayOfWeek.MONDAY) compose.onNodeWithContentDescription("Previous").performClick()
            // Selects yesterday by its day number in the week strip.
            compose.onNodeWithText(yesterday.dayOfMonth.toString()).performClick()
            compose.onNodeWithText("No check-ins on this day.").assertExists()
            compose.onNodeWithText("Walked in the park").assertDoesNotExist()
        }
    }

    /** The arrow pages back to the week before. */
    @Test fun pagesToThePreviousWeek() {
        HomeTestData.checkIn(today, "good")
        // with(MONDAY) moves within the ISO week; for example, a Thursday minus one week becomes
        // that earlier week's Monday.
        val lastWeek = today.minusWeeks(1).with(DayOfWeek.MONDAY)
        HomeTestData.checkIn(lastWeek, "bad")
        HomeTestData.launchHome(compose).use {
            // Today's day number showing means the week strip has rendered.
            compose.waitFor(today.dayOfMonth.toString())
            compose.onNodeWithContentDescription("Previous").performClick()
            compose.waitForIdle()
            // The header shows that Monday's full month name and year after paging.
            compose.onNodeWithText(lastWeek.format(DateTimeFormatter.ofPattern("MMMM yyyy"))).assertExists()
            compose.onNodeWithText(lastWeek.dayOfMonth.toString()).assertExists()
        }
    }

    /** With another day chosen, Add mood asks which day; that day opens its add route. */
    @Test fun addMoodSheetOpensTheAddRouteForTheChosenDate() {
        HomeTestData.checkIn(today, "good")
        val day = today.minusDays(1)
        HomeTestData.checkIn(day, "neutral")
        HomeTestData.launchHome(compose).use { scenario ->
            compose.waitFor(today.dayOfMonth.toString())
            if (today.dayOfWeek == DayOfWeek.MONDAY) compose.onNodeWithContentDescription("Previous").performClick()
            compose.onNodeWithText(day.dayOfMonth.toString()).performClick()
            compose.onNodeWithText("Add mood").performClick()
            compose.onNodeWithText("Which day is this check-in for?").assertExists()
            // The sheet lists the day as weekday, day number, month and year; tapping it confirms
            // the choice.
            compose.onNodeWithText(day.format(DateTimeFormatter.ofPattern("EEEE d, MMMM yyyy"))).performClick()
            // route gives the destination's pattern rather than the filled-in path, so the date
            // argument is checked separately below.
            assertEquals("mood/{date}/add?moodId={moodId}", HomeTestData.route(scenario, compose))
            // The argument holds the ISO form of the day, as LocalDate.toString writes it.
            scenario.onActivity { assertEquals(day.toString(), it.navController.currentBackStackEntry!!.arguments!!.getString("date")) }
        }
    }

    /** With no check-in today, home opens today's check-in by itself, once. */
    @Test fun emptyTodayOpensTodaysCheckIn() {
        HomeTestData.launchHome(compose).use { scenario ->
            compose.waitUntil(5000) { HomeTestData.route(scenario, compose) != "home/main" }
            assertEquals("mood/{date}/add?moodId={moodId}", HomeTestData.route(scenario, compose))
            scenario.onActivity { assertEquals(today.toString(), it.navController.currentBackStackEntry!!.arguments!!.getString("date")) }
        }
    }
}
