/*
 * Maps an integer, fixed when the instance is made, to one click response. The responses are
 * opening premium pages or the manage-subscription premium screen, restoring purchases, opening
 * the subscriptions URL from resources, or popping the back stack. Several codes share one
 * response, and any code not listed pops the back stack.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import app.telnozo.seltaria.R
import com.telnozo.seltaria.MainActivity
import analytics.AnalyticsEvent
import analytics.Analytics

// Click callbacks handed to the screens; `which` picks the action.
class NavClickAction(private val activity: MainActivity, private val which: Int) : () -> Unit {
    override fun invoke() {
        when (which) {
            0, 4, 19 -> activity.navController.navigate("premium/terms-of-use")
            1, 5, 20 -> activity.navController.navigate("premium/privacy-policy")
            2, 17 -> MainActivity.restorePurchases(activity)
            // Code 8 records the settings close tap in Analytics before popping, so the event is
            // sent even though the screen then leaves.
            8 -> {
                Analytics.track(
                    AnalyticsEvent.SettingsScreen,
                    AnalyticsEvent.Separator,
                    AnalyticsEvent.Close,
                    AnalyticsEvent.Button,
                    AnalyticsEvent.Tapped
                )
                activity.navController.popBackStack()
            }
            // The target route is registered as a top-level screen in NavRouteBuilder's settings
            // graph.
            15 -> activity.navController.navigate("settings/manage-subscription/premium")
            16 -> activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.google_manage_subscriptions)))
            )
            else -> activity.navController.popBackStack()
        }
    }
}
