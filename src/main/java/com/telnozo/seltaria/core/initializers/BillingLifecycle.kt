/*
 * Watches activity lifecycle callbacks and reacts only to activity starts; every other callback is
 * empty. On each start it builds a DeferredAction for the started activity and invokes it. When
 * that returns true, it starts observing premium status on the process-wide lifecycle owner, with
 * billingRefresher as the observer.
 */
package com.telnozo.seltaria.core.initializers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.assistant.PremiumManager
import app.datastore.DeferredAction
import app.ui.MonthSection

class BillingLifecycle(val application: Application) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    /**
     * Built once per BillingLifecycle with this instance, so every observePremium call below
     * reuses the same observer object.
     */
    val billingRefresher = MonthSection(14, this)

    override fun onActivityStarted(activity: Activity) {
        // The list holds one element, so any() simply invokes that DeferredAction once and passes
        // on its result; this runs on every activity start.
        if (listOf(DeferredAction(11, activity)).any { it() })
            PremiumManager.observePremium(ProcessLifecycleOwner.get(), false, billingRefresher)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
