package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.dialog
import com.telnozo.seltaria.MainActivity
import kotlin.jvm.internal.Ref

// The names the graph files call the shared lambdas of this package by.

typealias RouteContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
private typealias Enter = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?
private typealias Exit = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?
private typealias Argument = NavArgumentBuilder.() -> Unit
private typealias Options = NavOptionsBuilder.() -> Unit

/** The content of route [routeIndex]: [NavRouteContent]. */
@Suppress("UNCHECKED_CAST")
fun ScreenContent(activity: MainActivity, routeIndex: Int): RouteContent =
    NavRouteContent(activity, routeIndex) as RouteContent

/** The root graph builder: [MainNavGraph]. */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilderLambda(activity: MainActivity, moodId: Ref.ObjectRef<*>, which: Int): NavGraphBuilder.() -> Unit =
    MainNavGraph(activity, moodId as Ref.ObjectRef<String?>, which) as NavGraphBuilder.() -> Unit

/** A dialog destination whose content is [DialogContent]. */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.dialog(route: String, content: DialogContent) =
    dialog(route, content = content as @Composable (NavBackStackEntry) -> Unit)

/** Slides and arguments of the home graph's routes. */
@Suppress("UNCHECKED_CAST")
object HomeNavSpecs {
    @JvmField val statsEnter = NavRouteLambda.enterTransitionFirst as Enter
    @JvmField val statsPopExit = NavRouteLambda.exitTransitionFirst as Exit
    @JvmField val statsPremiumEnter = NavRouteLambda.enterTransitionSecond as Enter
    @JvmField val statsPremiumPopExit = NavRouteLambda.exitTransitionSecond as Exit
    @JvmField val editMoodEnter = NavRouteLambda.enterTransitionThird as Enter
    @JvmField val editMoodPopExit = NavRouteLambda.exitTransitionThird as Exit
    @JvmField val assistantEnter = NavRouteLambda.enterTransitionFourth as Enter
    @JvmField val assistantPopExit = NavRouteLambda.exitTransitionFourth as Exit
    @JvmField val assistantPremiumEnter = NavRouteLambda.enterTransitionFifth as Enter
    @JvmField val assistantPremiumPopExit = NavRouteLambda.exitTransitionFifth as Exit
    @JvmField val idArgument = NavRouteLambda.navArgumentType as Argument
    @JvmField val dateArgument = NavRouteLambda.navArgumentTypeSecond as Argument
    @JvmField val moodIdArgument = NavRouteLambda.navArgumentTypeThird as Argument
}

/** Slides of the history route. */
@Suppress("UNCHECKED_CAST")
object HistoryTransitions {
    @JvmField val enter = SwitchLambda.ENTER_TRANSITION as Enter
    @JvmField val popExit = SwitchLambda.EXIT_TRANSITION as Exit
}

/** The offset the history route slides in from: its full width, from the end. */
object NavLambdas {
    @JvmField val ENTER_OFFSET = SwitchLambda.HISTORY_ENTER_OFFSET
}

/** Back-stack options of the onboarding steps. */
@Suppress("UNCHECKED_CAST")
object NavOptionsActions {
    @JvmField val ONBOARDING_ROUTE_OPTIONS = NavRouteLambda.clearWelcome as Options
    @JvmField val HOME_AFTER_ONBOARDING_OPTIONS = NavRouteLambda.clearOnboarding as Options
    @JvmField val HOME_ROUTE_OPTIONS = NavRouteLambda.clearOnboardingAgain as Options
}

/** The leave-review route's content; nothing navigates there (the review row runs the in-app review itself). */
object LeaveReviewContent {
    @JvmField
    val content: RouteContent = {}
}
