/*
 * Turns an integer id into one navigation step on the activity's nav controller, so a screen can
 * hold a ready-made no-argument callback instead of its own navigation code. Most ids push a fixed
 * route or pop back. A few first read or write flags in the shared usage preferences or check
 * premium status. The route chosen therefore depends on that stored state at the moment the action
 * is invoked.
 */
package app.navigation

import androidx.core.content.edit
import app.assistant.AppUsageStore
import app.assistant.PremiumPreferences
import com.telnozo.seltaria.MainActivity

/** Navigation step of [MainActivity], selected by [actionId]. */
class NavigationAction(
    val activity: MainActivity,
    val actionId: Int
) : Function0<Unit> {
    /**
     * Implementing Function0 lets the action be passed wherever a `() -> Unit` lambda is expected;
     * invoking it does exactly what performAction does.
     */
    override fun invoke() {
        performAction()
    }

    fun performAction() {
        // Ids outside 0..28 reach the else branch and only navigate up, so an unknown id never
        // throws.
        when(actionId) {
            0 -> activity.navController.navigate("onboarding", NavOptionsActions.ONBOARDING_ROUTE_OPTIONS)
            1 -> {
                val prefs = AppUsageStore.instance.preferences
                // The flag is written through core-ktx `edit`, which applies asynchronously,
                // before the navigation below is triggered.
                prefs.edit { putBoolean("onboarding_finished", true) }

                // Premium users skip the onboarding paywall and land on home; everyone else goes
                // to onboarding/premium.
                if (PremiumPreferences.instance.isPremium) {
                    activity.navController.navigate("home", NavOptionsActions.HOME_AFTER_ONBOARDING_OPTIONS)
                } else {
                    activity.navController.navigate("onboarding/premium")
                }
            }
            // Ids 2, 18 and 28 all hand routing to handleRoute, which gets the activity and picks
            // the target itself.
            2 -> MainActivity.handleRoute(activity)
            3 -> activity.navController.navigate("home", NavOptionsActions.HOME_ROUTE_OPTIONS)
            4 -> activity.navController.navigate("premium/terms-of-use")
            5 -> activity.navController.navigate("premium/privacy-policy")
            6 -> activity.navController.navigate("home/history")
            7 -> activity.navController.navigate("home/stats")
            8 -> activity.navController.navigate("settings")
            9 -> activity.navController.navigate("premium")
            10 -> {
                // Premium gives "assistant". A non-premium user with assistant_used true gets
                // "assistant/premium". If the flag is missing, it reads as false and also gives
                // "assistant".
                val route = if (PremiumPreferences.instance.isPremium) {
                    "assistant"
                } else {
                    val isAssistantUsed = AppUsageStore.instance.preferences.getBoolean("assistant_used", false)
                    if (isAssistantUsed) {
                        "assistant/premium"
                    } else {
                        "assistant"
                    }
                }
                activity.navController.navigate(route)
            }
            11 -> activity.navController.navigateUp()
            12 -> activity.navController.navigateUp()
            13 -> {
                activity.navController.navigateUp()

                val prefs = AppUsageStore.instance.preferences
                // The dialog opens on top of the screen reached by navigateUp, once: showing it sets
                // this flag (ImproveMoodDialog).
                if (!prefs.getBoolean("improve_mood_popup_showed", false)) {
                    activity.navController.navigate("dialog/improve-mood")
                }
            }
            14 -> activity.navController.navigateUp()
            15 -> activity.navController.navigateUp()
            16 -> activity.navController.navigate("assistant/tip_typeform")
            17 -> activity.navController.navigateUp()
            18 -> MainActivity.handleRoute(activity)
            19 -> activity.navController.navigateUp()
            20 -> activity.navController.navigate("premium/terms-of-use")
            21 -> activity.navController.navigate("premium/privacy-policy")
            22 -> activity.navController.navigateUp()
            23 -> activity.navController.navigateUp()
            24 -> activity.navController.navigateUp()
            25 -> activity.navController.navigate("premium")
            26 -> activity.navController.navigateUp()
            27 -> activity.navController.navigate("stats/premium")
            28 -> MainActivity.handleRoute(activity)
            else -> activity.navController.navigateUp()
        }
    }
}
