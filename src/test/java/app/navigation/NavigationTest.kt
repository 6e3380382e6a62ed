/*
 * Checks where the main activity starts and how its routes respond to actions, back presses and
 * the app lock. State lives in two preference stores and in AppLockManager's unlockState, which
 * freshStart resets before and after each test. launchHome marks onboarding finished and waits for
 * home to settle. Most assertions read the navController's current route through route, which
 * idles Compose first. NavigationAction(activity, n) triggers app actions, and its numeric codes
 * are used as they stand.
 */
package app.navigation

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.assistant.AppUsageStore
import com.telnozo.seltaria.MainActivity
import com.telnozo.seltaria.core.managers.AppLockManager
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class NavigationTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before @After fun freshStart() {
        AppUsageStore.preferences.edit(commit = true) { clear() }
        AppLockManager.preferences.edit(commit = true) { clear() }
        // Resets the unlock flag as well, so no test starts already unlocked.
        AppLockManager.unlockState.value = false
    }

    private fun route(scenario: ActivityScenario<MainActivity>): String? {
        // Lets pending recomposition and navigation finish before the destination is read.
        compose.waitForIdle()
        var route: String? = null
        // onActivity runs the block on the main thread and returns after it, so route is set by
        // the time it is returned.
        scenario.onActivity { route = it.navController.currentDestination?.route }
        return route
    }

    /** Opens the app once onboarding is done; home offers today's check-in when today has none, so that settles first. */
    private fun launchHome(): ActivityScenario<MainActivity> {
        AppUsageStore.preferences.edit(commit = true) { putBoolean("onboarding_finished", true) }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // runCatching lets the launch go on when no automatic navigation comes within five
        // seconds, as when today already has a check-in.
        runCatching { compose.waitUntil(5000) { route(scenario) != "home/main" } }
        return scenario
    }

    @Test fun startsOnWelcomeBeforeOnboarding() {
        // With the preferences cleared, onboarding is not finished, so the welcome route comes
        // first.
        ActivityScenario.launch(MainActivity::class.java).use { assertEquals("welcome/main", route(it)) }
    }

    @Test fun startsOnHomeOnceOnboardingFinished() {
        launchHome().use { scenario ->
            scenario.onActivity {
                // home is the graph's start route, a nested graph rather than a screen.
                assertEquals("home", it.navController.graph.startDestinationRoute)
                // The first back stack entry with a route other than home is the screen the app
                // started on. It stays home/main even after the automatic navigation to today's
                // check-in.
                assertEquals("home/main", it.navController.currentBackStack.value.first { entry -> entry.destination.route != null && entry.destination.route != "home" }.destination.route)
            }
        }
    }

    @Test fun actionBarOpensSettingsAndCloseReturns() {
        launchHome().use { scenario ->
            scenario.onActivity { NavigationAction(it, 8).invoke() }
            compose.onNodeWithText("Manage subscription").assertExists()
            assertEquals("settings/main", route(scenario))
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Back must leave the settings graph. Where it lands may vary, so only the prefix is
            // checked.
            assertEquals(false, route(scenario)?.startsWith("settings"))
        }
    }

    @Test fun improveMoodDialogShowsOnce() {
        launchHome().use { scenario ->
            scenario.onActivity { it.navController.navigate("settings") }
            compose.waitForIdle()
            // A saved check-in goes back and offers the dialog, which marks itself shown.
            scenario.onActivity { NavigationAction(it, 13).invoke() }
            assertEquals("dialog/improve-mood", route(scenario))
            // Dismissing the dialog marks it as shown, so the same action later must lead
            // elsewhere.
            compose.onNodeWithText("Got it").performClick()
            scenario.onActivity { it.navController.navigate("settings") }
            compose.waitForIdle()
            scenario.onActivity { NavigationAction(it, 13).invoke() }
            assertEquals(false, route(scenario)?.startsWith("dialog"))
        }
    }

    @Test fun webPageRouteShowsItsTitle() {
        launchHome().use { scenario ->
            scenario.onActivity { it.navController.navigate("settings/help") }
            compose.onNodeWithText("Help center").assertExists()
        }
    }

    /** With the lock on, leaving the app and coming back locks it; the prompt answered yes unlocks it. */
    @Test fun leavingWithTheLockOnLocksTheApp() {
        AppLockManager.preferences.edit(commit = true) { putBoolean("app_lock_enabled", true) }
        launchHome().use { scenario ->
            compose.onNodeWithText("Seltaria is locked").assertDoesNotExist()
            // Moving to CREATED stops the activity, as leaving the app does.
            scenario.moveToState(Lifecycle.State.CREATED)
            // Two seconds pass on the main looper while the app is away.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            scenario.moveToState(Lifecycle.State.RESUMED)
            // Resuming must show the lock screen.
            compose.onNodeWithText("Seltaria is locked").assertExists()
            // The shadow prompt reports success for the current session, which must lift the lock
            // screen.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            compose.onNodeWithText("Seltaria is locked").assertDoesNotExist()
        }
    }
}
