/*
 * Serves MainActivity as both a date callback and a navigation graph builder, with `which` fixed
 * at construction deciding the role. Value 0 turns a picked LocalDate into a navigate call to the
 * add-mood route. Value 1 fills the home subgraph with its screens and two dialogs. Any other
 * value builds the root graph, whose home entry is a second instance of this class with `which` 1.
 * The moodId Ref is shared by reference with that instance and with HomeRoute, so all of them see
 * its current value.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.telnozo.seltaria.MainActivity
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import ui.detailScreen
import app.routes.HomeRoute

// One class for several callbacks of MainActivity; `which` picks the body.
class MainNavGraph(
    private val activity: MainActivity,
    private val moodId: Ref.ObjectRef<String?>,
    private val which: Int
) : (Any?) -> Unit {

    /**
     * The type of arg must match the role: a LocalDate for 0 and a NavGraphBuilder otherwise. Any
     * other type throws ClassCastException at the cast.
     */
    override fun invoke(arg: Any?) {
        when (which) {
            0 -> {
                val date = arg as LocalDate
                val navController = activity.navController
                // LocalDate prints as ISO yyyy-MM-dd. The shared Ref is read at click time, so the
                // latest moodId is used, and a null one is sent as an empty value.
                navController.navigate("mood/" + date + "/add?moodId=" + (moodId.element ?: ""))
            }
            // Both 1 and every other value reach build, which branches on `which` again, so this
            // split only separates the date case.
            1 -> build(arg as NavGraphBuilder)
            else -> build(arg as NavGraphBuilder)
        }
    }

    /**
     * Route strings registered here must equal the strings passed to navigate elsewhere, such as
     * the add-mood route assembled in invoke and the edit route built by NavRouteBuilder.
     */
    fun build(graph: NavGraphBuilder) {
        when (which) {
            1 -> {
                graph.composable("home/main", content = HomeRoute(1, activity, moodId))
                graph.composable(
                    "home/stats",
                    enterTransition = HomeNavSpecs.statsEnter,
                    popExitTransition = HomeNavSpecs.statsPopExit,
                    content = ScreenContent(activity, 9)
                )
                graph.composable(
                    "stats/premium",
                    enterTransition = HomeNavSpecs.statsPremiumEnter,
                    popExitTransition = HomeNavSpecs.statsPremiumPopExit,
                    content = ScreenContent(activity, 10)
                )
                graph.composable(
                    "home/history",
                    enterTransition = HistoryTransitions.enter,
                    popExitTransition = HistoryTransitions.popExit,
                    content = ScreenContent(activity, 3)
                )
                // The {id} path placeholder is typed by HomeNavSpecs.idArgument and is filled by
                // NavRouteBuilder's String overload.
                graph.composable(
                    "mood/{id}/edit",
                    arguments = listOf(navArgument("id", HomeNavSpecs.idArgument)),
                    enterTransition = HomeNavSpecs.editMoodEnter,
                    popExitTransition = HomeNavSpecs.editMoodPopExit,
                    content = ScreenContent(activity, 4)
                )
                // The query part makes moodId an optional argument of the pattern. The route built
                // in invoke always appends moodId=, empty when the Ref holds null.
                graph.composable(
                    "mood/{date}/add?moodId={moodId}",
                    arguments = listOf(
                        navArgument("date", HomeNavSpecs.dateArgument),
                        navArgument("moodId", HomeNavSpecs.moodIdArgument)
                    ),
                    content = ScreenContent(activity, 5)
                )
                graph.composable(
                    "assistant",
                    enterTransition = HomeNavSpecs.assistantEnter,
                    popExitTransition = HomeNavSpecs.assistantPopExit,
                    content = ScreenContent(activity, 6)
                )
                graph.detailScreen("assistant/tip_typeform", ScreenContent(activity, 7))
                graph.composable(
                    "assistant/premium",
                    enterTransition = HomeNavSpecs.assistantPremiumEnter,
                    popExitTransition = HomeNavSpecs.assistantPremiumPopExit,
                    content = ScreenContent(activity, 8)
                )
                // Dialog destinations are drawn in a dialog window above the current screen
                // instead of replacing it. DialogContent 0 and 1 choose which body is shown.
                graph.dialog("dialog/improve-mood", content = DialogContent(activity, 0))
                graph.dialog("dialog/premium", content = DialogContent(activity, 1))
            }
            else -> {
                // Root graph of the NavHost
                graph.navigation("welcome/main", "welcome", builder = NavRouteBuilder(activity, 0))
                graph.navigation("onboarding/main", "onboarding", builder = NavRouteBuilder(activity, 1))
                // Each navigation call takes the start destination first and the graph route
                // second, so navigating to "home" opens home/main. Home reuses this class with
                // `which` 1, while the other subgraphs come from NavRouteBuilder.
                graph.navigation("home/main", "home", builder = MainNavGraph(activity, moodId, 1))
                graph.navigation("premium/main", "premium", builder = NavRouteBuilder(activity, 4))
                graph.navigation("settings/main", "settings", builder = NavRouteBuilder(activity, 6))
            }
        }
    }
}
