/*
 * Acts as a callback for MainActivity in several roles, with `which` fixed at construction. Values
 * 0, 1 and 4, and any value other than 2, 3 and 5, fill a subgraph through build. Values 2 and 3
 * open a mood's edit screen from a String id. Value 5 turns a tapped SettingsItem into either
 * navigation or an external action. Routes built here must match those registered in build and in
 * MainNavGraph, which creates instances 0, 1, 4 and 6.
 */
package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import animation.Transitions
import app.telnozo.seltaria.R
import com.google.android.play.core.review.ReviewManagerFactory
import com.telnozo.seltaria.MainActivity
import listeners.CompleteListener
import settings.SettingsItem
import ui.detailScreen
import ui.topLevelScreen
import util.logError

// One class for several callbacks of MainActivity; `which` picks the body.
class NavRouteBuilder(private val activity: MainActivity, private val which: Int) : (Any?) -> Unit {

    /**
     * The type of arg must match the role: NavGraphBuilder, String or SettingsItem. A mismatch
     * throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (which) {
            0, 1, 4 -> build(arg as NavGraphBuilder)
            // The cast to String makes Kotlin pick the more specific String overload below, so
            // this does not recurse into the Any? version.
            2, 3 -> invoke(arg as String)
            5 -> {
                val item = arg as SettingsItem
                val navController = activity.navController
                // The choice rests on the enum ordinal, so reordering SettingsItem entries changes
                // what each item opens. For example, ordinal 3 yields "settings/daily-reminders".
                val route = when (item.ordinal) {
                    0 -> "settings/manage-subscription"
                    1 -> "settings/personal-data"
                    2 -> "settings/emotional-goal"
                    3 -> "settings/daily-reminders"
                    4 -> "settings/my-favorites"
                    5 -> "settings/own-triggers"
                    // Ordinals 6, 7 and 8 start external actions and return early, skipping the
                    // final navigate. Any ordinal above 14 also returns without navigating.
                    6 -> {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(activity.getString(R.string.become_tester_url))
                        activity.startActivity(intent)
                        return
                    }
                    7 -> {
                        // Any exception from building or launching the share chooser is caught and
                        // only logged, so the tap ends without navigating.
                        try {
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "text/plain"
                            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                            val text = activity.getString(R.string.settings_share_app_message) + "\n" +
                                activity.getString(R.string.share_app_url)
                            intent.putExtra(Intent.EXTRA_TEXT, text)
                            // createChooser wraps the send intent so the system shows an app
                            // picker, titled with the settings_share_app string.
                            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.settings_share_app)))
                        } catch (e: Exception) {
                            logError("ShareManager", "Error share App")
                        }
                        return
                    }
                    8 -> {
                        try {
                            // If applicationContext is null, the activity itself is used as the
                            // context.
                            val context: Context = activity.applicationContext ?: activity
                            val manager = ReviewManagerFactory.create(context)
                            // requestReviewFlow returns a task. When it finishes, the task hands
                            // its result to CompleteListener with code 6, together with the
                            // manager and the activity.
                            val request = manager.requestReviewFlow()
                            request.addOnCompleteListener(CompleteListener(6, manager, activity))
                        } catch (e: ActivityNotFoundException) {
                            // Only an ActivityNotFoundException leads here, and it opens the
                            // review URL in a new task instead. Other exceptions are not caught.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.review_app_url)))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(intent)
                        }
                        return
                    }
                    9 -> "settings/vote-next-feature"
                    10 -> "settings/more-telnozo"
                    11 -> "settings/give-feedback"
                    12 -> "settings/help"
                    13 -> "settings/terms-of-use"
                    14 -> "settings/privacy-policy"
                    else -> return
                }
                // This line is reached only for ordinals whose branch produced a route string.
                navController.navigate(route)
            }
            else -> build(arg as NavGraphBuilder)
        }
    }

    /**
     * Each case registers one subgraph. Its routes must include the start destination passed for
     * that graph in MainNavGraph: welcome/main, onboarding/main, premium/main or settings/main.
     * Instance 6 lands in the else branch.
     */
    fun build(graph: NavGraphBuilder) {
        when (which) {
            0 -> {
                graph.composable("welcome/main", enterTransition = Transitions.welcomeEnter, content = ScreenContent(activity, 0))
            }
            1 -> {
                graph.composable("onboarding/main", content = ScreenContent(activity, 1))
                graph.composable("onboarding/premium", content = ScreenContent(activity, 2))
            }
            4 -> {
                graph.topLevelScreen("premium/main", ScreenContent(activity, 11))
                graph.detailScreen("premium/terms-of-use", ScreenContent(activity, 12))
                graph.detailScreen("premium/privacy-policy", ScreenContent(activity, 13))
            }
            else -> {
                graph.topLevelScreen("settings/main", ScreenContent(activity, 19))
                graph.detailScreen("settings/manage-subscription", ScreenContent(activity, 20))
                // NavClickAction code 15 navigates to this route.
                graph.topLevelScreen("settings/manage-subscription/premium", ScreenContent(activity, 21))
                graph.detailScreen("settings/personal-data", ScreenContent(activity, 22))
                graph.detailScreen("settings/emotional-goal", ScreenContent(activity, 23))
                graph.detailScreen("settings/daily-reminders", ScreenContent(activity, 24))
                graph.detailScreen("settings/my-favorites", ScreenContent(activity, 25))
                graph.detailScreen("settings/own-triggers", ScreenContent(activity, 26))
                // This route uses the shared LeaveReviewContent.content value instead of a
                // ScreenContent instance.
                graph.detailScreen("settings/leave_review", LeaveReviewContent.content)
                graph.detailScreen("settings/vote-next-feature", ScreenContent(activity, 27))
                graph.detailScreen("settings/more-telnozo", ScreenContent(activity, 14))
                graph.detailScreen("settings/give-feedback", ScreenContent(activity, 15))
                graph.detailScreen("settings/help", ScreenContent(activity, 16))
                graph.detailScreen("settings/terms-of-use", ScreenContent(activity, 17))
                graph.detailScreen("settings/privacy-policy", ScreenContent(activity, 18))
            }
        }
    }

    /**
     * Fills the {id} placeholder of MainNavGraph's mood/{id}/edit destination. The id is inserted
     * into the path as given, with no encoding.
     */
    fun invoke(moodId: String) {
        activity.navController.navigate("mood/$moodId/edit")
    }
}
