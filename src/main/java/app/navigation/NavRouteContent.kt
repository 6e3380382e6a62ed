/*
 * Renders the Compose screen for one navigation destination, chosen by a fixed route index when
 * the navigation host invokes this object with its animation scope, back stack entry and composer.
 * The class has the four-argument function shape of a navigation destination's content lambda, so
 * one instance can be registered per route and each instance keeps only the activity and its
 * index. When invoked, the index is matched to one screen call, and that screen gets its callbacks
 * as NavigationAction, NavClickAction or NavRouteBuilder objects, each built from the same
 * activity plus its own integer. Only the mood edit route resolves a view model, and only the mood
 * entry route reads arguments from the back stack entry.
 */
package app.navigation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.telnozo.seltaria.R
import app.mood.edit.MoodEditViewModel
import analytics.AnalyticsEvent
import androidx.compose.animation.AnimatedContentScope
import chat.StatsRouteScreens
import app.routes.MenuScreens
import app.routes.RouteScreens
import app.routes.ScreenHelpers
import com.telnozo.seltaria.MainActivity
import kotlin.jvm.functions.Function4
import app.routes.MoodEditScreens
import mood.MoodScreens
import androidx.navigation.NavBackStackEntry
import onboarding.OnboardingRoutes
import androidx.compose.runtime.Composer
import triggers.TriggerScreens
import ui.NavScreens
import utils.ReminderScreens
import viewmodel.ViewModelOwners
import java.time.LocalDate
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Both fields are set once at construction and never change, so a given instance renders the same
 * branch on every recomposition; any routeIndex not matched by the when, including negative values
 * and anything above 26, shows the next-features web page.
 */
class NavRouteContent(
    @JvmField val activity: MainActivity,
    @JvmField val routeIndex: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * The changed argument is accepted to satisfy the function shape but is not forwarded; every
     * screen call below passes its own literal integers instead.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Calls the extension with the animation scope as receiver, so the screen code runs inside
        // that scope.
        scope.renderRoute(backStackEntry, composer)
    }

    fun AnimatedContentScope.renderRoute(
        backStackEntry: NavBackStackEntry,
        composer: Composer
    ) {
        // The integers given to NavigationAction, NavClickAction and NavRouteBuilder are
        // independent of routeIndex: route 5 passes 13 and 14, and route 10 passes
        // NavigationAction 28 and 29 alongside NavClickAction 0 and 1, so renumbering one set does
        // not renumber the other.
        when (routeIndex) {
            0 -> {
                OnboardingRoutes.WelcomeScreen(
                    NavigationAction(activity, 0),
                    composer,
                    0
                )
            }

            1 -> {
                RouteScreens.StartScreen(
                    NavigationAction(activity, 1),
                    composer,
                    0
                )
            }

            // Routes 2, 8, 10, 11 and 21 all render the same premium screen; they differ only in
            // the analytics event passed in and in which four callback objects it receives.
            2 -> {
                val analyticsEvent = AnalyticsEvent.OnboardingPremiumScreen
                NavScreens.PremiumScreen(
                    NavigationAction(activity, 2),
                    NavigationAction(activity, 3),
                    NavigationAction(activity, 4),
                    NavigationAction(activity, 5),
                    analyticsEvent,
                    composer,
                    24576,
                    0
                )
            }

            // Both null arguments leave those screen parameters unset, and navigation onward from
            // this screen is given as a NavRouteBuilder rather than a plain action.
            3 -> {
                ScreenHelpers.ContentScreen(
                    null,
                    NavigationAction(activity, 11),
                    NavRouteBuilder(activity, 3),
                    null,
                    composer,
                    0,
                    9
                )
            }

            4 -> {
                // Resolves the view model from the current ViewModelStoreOwner
                // This group is closed by endReplaceableGroup after the view model is resolved. Both calls
                // must run on every pass so the groups stay paired, so nothing between them may
                // return early.
                composer.startReplaceableGroup(1729797275)
                // If no owner is available, checkNotNull throws an IllegalStateException carrying
                // this message.
                val viewModelStoreOwner = checkNotNull(ViewModelOwners.current(composer)) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                // Owners that supply default creation extras have them passed on. Any other owner
                // gets none.
                val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                // The view model class, the owner and the extras chosen above are passed together,
                // so a different owner can yield a different instance.
                val viewModel = ScreenHelpers.viewModel(
                    MoodEditViewModel::class.java,
                    viewModelStoreOwner,
                    extras,
                    composer
                )
                composer.endReplaceableGroup()
                // The resolved view model is handed to the screen together with a single action
                // for leaving it.
                MoodEditScreens.MoodEditScreen(
                    viewModel,
                    NavigationAction(activity, 12),
                    composer,
                    8,
                    0
                )
            }

            5 -> {
                // The arguments bundle is required here: if the entry has none, the !! throws a
                // NullPointerException before any screen is drawn.
                val arguments = backStackEntry.arguments
                val dateText = arguments!!.getString("date")
                // A missing date becomes null rather than failing here; a present value must be in
                // the ISO year-month-day form accepted by LocalDate.parse, or a
                // DateTimeParseException is thrown.
                val date = dateText?.let { LocalDate.parse(it) }
                // Unlike the date, a missing moodId is tolerated and replaced by an empty string.
                val moodId = backStackEntry.arguments?.getString("moodId") ?: ""
                // The date is unwrapped with !!, so a route reached without a date argument throws
                // a NullPointerException at this point even though parsing above allowed null.
                MoodScreens.MoodEntryScreen(
                    date!!,
                    moodId,
                    NavigationAction(activity, 13),
                    NavigationAction(activity, 14),
                    composer,
                    8
                )
            }

            6 -> {
                // The leading null leaves that screen parameter unset; the two actions are the
                // screen's only links back to the navigation layer.
                MoodScreens.AssistantScreen(
                    null,
                    NavigationAction(activity, 15),
                    NavigationAction(activity, 16),
                    composer,
                    0,
                    1
                )
            }

            7 -> {
                // Unlike the other web page routes, the title is a fixed English string rather
                // than a string resource, so it is not localized; only the URL comes from
                // resources.
                NavScreens.WebPageScreen(
                    NavigationAction(activity, 17),
                    "Assistant Feedback",
                    NavScreens.stringResource(R.string.assistant_tip_url, composer),
                    composer,
                    48,
                    0
                )
            }

            // Same premium screen as route 2, tagged with the assistant analytics event so the
            // source of the visit can be told apart.
            8 -> {
                val analyticsEvent = AnalyticsEvent.AssistantScreen
                NavScreens.PremiumScreen(
                    NavigationAction(activity, 18),
                    NavigationAction(activity, 19),
                    NavigationAction(activity, 20),
                    NavigationAction(activity, 21),
                    analyticsEvent,
                    composer,
                    24576,
                    0
                )
            }

            9 -> {
                // The stats screen gets two navigation actions and leaves its first parameter
                // null.
                StatsRouteScreens.statsScreen(
                    null,
                    NavigationAction(activity, 26),
                    NavigationAction(activity, 27),
                    composer,
                    0,
                    1
                )
            }

            10 -> {
                val analyticsEvent = AnalyticsEvent.StatsPremiumScreen
                // This route mixes the two callback types: the first two callbacks are
                // NavigationAction objects and the last two are NavClickAction objects.
                NavScreens.PremiumScreen(
                    NavigationAction(activity, 28),
                    NavigationAction(activity, 29),
                    NavClickAction(activity, 0),
                    NavClickAction(activity, 1),
                    analyticsEvent,
                    composer,
                    24576,
                    0
                )
            }

            11 -> {
                // Every callback for this premium entry is a NavClickAction, numbered 2 through 5.
                val analyticsEvent = AnalyticsEvent.MainPremiumScreen
                NavScreens.PremiumScreen(
                    NavClickAction(activity, 2),
                    NavClickAction(activity, 3),
                    NavClickAction(activity, 4),
                    NavClickAction(activity, 5),
                    analyticsEvent,
                    composer,
                    24576,
                    0
                )
            }

            12 -> {
                // Routes 12 and 17 show the same title and URL, and routes 13 and 18 do the same;
                // each pair differs only in its click action (6 versus 12, and 7 versus 13).
                NavScreens.WebPageScreen(
                    NavClickAction(activity, 6),
                    NavScreens.stringResource(R.string.settings_terms_of_use_title, composer),
                    NavScreens.stringResource(R.string.terms_of_use_url, composer),
                    composer,
                    0,
                    0
                )
            }

            13 -> {
                NavScreens.WebPageScreen(
                    NavClickAction(activity, 7),
                    NavScreens.stringResource(R.string.settings_privacy_policy_title, composer),
                    NavScreens.stringResource(R.string.privacy_policy_url, composer),
                    composer,
                    0,
                    0
                )
            }

            14 -> {
                // Each settings web page looks up both its title and its URL through resources on
                // every composition, so changing a link means editing the resource, not this code.
                NavScreens.WebPageScreen(
                    NavClickAction(activity, 9),
                    NavScreens.stringResource(R.string.settings_more_about_monkey_taps, composer),
                    NavScreens.stringResource(R.string.more_about_telnozo_url, composer),
                    composer,
                    0,
                    0
                )
            }

            15 -> {
                NavScreens.WebPageScreen(
                    NavClickAction(activity, 10),
                    NavScreens.stringResource(R.string.settings_give_us_feedback, composer),
                    NavScreens.stringResource(R.string.give_us_feedback_url, composer),
                    composer,
                    0,
                    0
                )
            }

            16 -> {
                NavScreens.WebPageScreen(
                    NavClickAction(activity, 11),
                    NavScreens.stringResource(R.string.settings_help, composer),
                    NavScreens.stringResource(R.string.help_url, composer),
                    composer,
                    0,
                    0
                )
            }

            17 -> {
                NavScreens.WebPageScreen(
                    NavClickAction(activity, 12),
                    NavScreens.stringResource(R.string.settings_terms_of_use_title, composer),
                    NavScreens.stringResource(R.string.terms_of_use_url, composer),
                    composer,
                    0,
                    0
                )
            }

            18 -> {
                NavScreens.WebPageScreen(
                    NavClickAction(activity, 13),
                    NavScreens.stringResource(R.string.settings_privacy_policy_title, composer),
                    NavScreens.stringResource(R.string.privacy_policy_url, composer),
                    composer,
                    0,
                    0
                )
            }

            19 -> {
                // The menu gets one click action plus a NavRouteBuilder for building routes to the
                // screens it opens.
                MenuScreens.MenuScreen(
                    NavClickAction(activity, 8),
                    NavRouteBuilder(activity, 5),
                    composer,
                    0,
                    0
                )
            }

            20 -> {
                // Three separate click actions are passed, numbered 14, 15 and 16 in that order.
                ScreenHelpers.OptionsScreen(
                    NavClickAction(activity, 14),
                    NavClickAction(activity, 15),
                    NavClickAction(activity, 16),
                    composer,
                    0
                )
            }

            21 -> {
                val analyticsEvent = AnalyticsEvent.ManageSubscriptionPremiumScreen
                // Reuses the premium screen for subscription management, with its own analytics
                // event and click actions 17 through 20.
                NavScreens.PremiumScreen(
                    NavClickAction(activity, 17),
                    NavClickAction(activity, 18),
                    NavClickAction(activity, 19),
                    NavClickAction(activity, 20),
                    analyticsEvent,
                    composer,
                    24576,
                    0
                )
            }

            22 -> {
                // Routes 22 through 26 each take a single click action, numbered 21 through 25 in
                // route order.
                RouteScreens.InfoScreen(
                    NavClickAction(activity, 21),
                    composer, 0, 0
                )
            }

            23 -> {
                MoodScreens.EmotionalGoalScreen(
                    NavClickAction(activity, 22),
                    composer,
                    0,
                    0
                )
            }

            24 -> {
                ReminderScreens.DailyRemindersScreen(
                    NavClickAction(activity, 23),
                    composer,
                    0,
                    0
                )
            }

            25 -> {
                StatsRouteScreens.favoritesScreen(
                    NavClickAction(activity, 24),
                    composer,
                    0
                )
            }

            26 -> {
                TriggerScreens.OwnTriggersScreen(
                    NavClickAction(activity, 25),
                    composer,
                    0,
                    0
                )
            }

            else -> {
                // Fallback for every index not listed above: renders the next-features page with
                // click action 26.
                NavScreens.WebPageScreen(
                    NavClickAction(activity, 26),
                    NavScreens.stringResource(
                        R.string.settings_next_features,
                        composer
                    ),
                    NavScreens.stringResource(
                        R.string.next_features_url,
                        composer
                    ),
                    composer,
                    0,
                    0
                )
            }
        }
    }
}
