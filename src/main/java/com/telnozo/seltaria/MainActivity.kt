package com.telnozo.seltaria

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavHostController
import app.premium.PremiumLambda
import app.subscription.state.SubscriptionState
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.restorePurchasesWith
import subscription.SubscriptionCallback
import app.navigation.AppNavContent
import app.navigation.InstalledAppsTracker
import app.navigation.NavOptionsActions
import kotlin.jvm.internal.Ref

/**
 * The one activity: a FragmentActivity, as BiometricPrompt needs one. It hosts the navigation
 * ([AppNavContent]); [navController] is set by that content on its first composition.
 */
class MainActivity : FragmentActivity() {

    lateinit var navController: NavHostController

    /** Observers of this activity's lifecycle that the composition adds and removes (the app lock). */
    val listeners = LifecycleListeners(lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared with the graph as the mood id that goes into the add-mood route.
        val moodId = Ref.ObjectRef<String?>()
        setContent { AppNavContent(this, moodId, 1).invoke(currentComposer, 0) }
        InstalledAppsTracker(this).run()
    }

    /** Registers each observer added on the activity's lifecycle, and unregisters it on removal. */
    class LifecycleListeners(private val lifecycle: Lifecycle) {
        fun add(observer: LifecycleObserver) = lifecycle.addObserver(observer)
        fun remove(observer: LifecycleObserver) = lifecycle.removeObserver(observer)
    }

    companion object {
        /**
         * After a purchase on a paywall: the onboarding one goes on to home, the others return to
         * the screen they were opened from.
         */
        @JvmStatic
        fun handleRoute(activity: MainActivity) {
            val navController = activity.navController
            if (navController.currentDestination?.route == "onboarding/premium") {
                navController.navigate("home", NavOptionsActions.HOME_ROUTE_OPTIONS)
            } else {
                navController.navigateUp()
            }
        }

        /**
         * Restores the store's purchases through RevenueCat and updates the stored premium state;
         * a restored subscription continues as after a purchase.
         */
        @JvmStatic
        fun restorePurchases(activity: MainActivity) {
            if (!Purchases.isConfigured) {
                Log.e("MainActivity", "Restore: the store is not set up")
                return
            }
            Purchases.sharedInstance.restorePurchasesWith(
                onError = { error -> Log.e("MainActivity", "Restore failed: ${error.message}") },
                onSuccess = { info -> PremiumLambda(2, activity, RestoreListener(activity)).invoke(info) },
            )
        }
    }
}

/** The end of a restore: a restored subscription continues as after a purchase. */
private class RestoreListener(private val activity: MainActivity) : SubscriptionCallback {
    override fun onSubscriptionMissing() {
        Log.i("MainActivity", "Restore: no subscription")
    }

    override fun onSubscriptionActive(state: SubscriptionState) {
        MainActivity.handleRoute(activity)
    }
}
