/*
 * Bundles several unrelated one-argument callbacks into one function class: the integer kind picks
 * the branch, and first and second carry the values that branch captured. The invoke argument
 * supplies the per-call input. Depending on the branch, that input is a disposable-effect scope,
 * RevenueCat customer info, a layout placement scope or search text, and some branches ignore it.
 * The branches cancel work, keep an activity listener alive for an effect's lifetime, sync premium
 * state into preferences and the billing manager before notifying a callback, place measured
 * children, dismiss the keyboard, or log analytics and run a search. An unknown kind just returns
 * Unit.
 */
package app.premium

import analytics.Analytics
import analytics.AnalyticsEvent

import android.content.Context
import android.os.CancellationSignal

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.u_2

import billing.BillingManager
import app.assistant.PremiumPreferences

import com.telnozo.seltaria.MainActivity
import com.revenuecat.purchases.CustomerInfo

import androidx.compose.runtime.State

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Job


import status.SubscriptionStatus

import subscription.ActiveSubscription
import subscription.NoSubscription
import subscription.SubscriptionCallback

import ui.ActivityStateObserver

import util.Logging
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/** One-argument function object whose behaviour is selected by [kind]. */
class PremiumLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Each branch casts first, second and p to the types it expects, so a kind paired with the
     * wrong values fails with ClassCastException. Every branch except kind 1 returns Unit.
     */
    override fun invoke(p: Any?): Any? {
        val u = Unit
        when (kind) {
            0 -> {
                // Kind 0 cancels both the signal and the job, and ignores p.
                val signal = first as CancellationSignal
                signal.cancel()
                (second as Job).cancel()
                return u
            }
            1 -> {
                val activity = first as MainActivity
                val state = second as State<*>
                // Kind 1 registers a new observer and returns the onDispose result, which removes
                // that same instance, so each effect leaves no listener behind.
                val observer = ActivityStateObserver(activity, state)
                activity.listeners.add(observer)
                return (p as DisposableEffectScope).onDispose { activity.listeners.remove(observer) }
            }
            2 -> {
                val customerInfo = p as CustomerInfo
                var state: SubscriptionStatus = NoSubscription
                val owner: u_2
                val onResult: () -> Unit
                // An empty set of active subscription ids clears the premium flag, stores
                // NoSubscription and later calls onSubscriptionMissing.
                if (customerInfo.activeSubscriptions.isEmpty()) {
                    PremiumPreferences.setPremium(false)
                    BillingManager.updatePremiumState(state)
                    owner = first as u_2
                    val callback = second as SubscriptionCallback
                    onResult = { callback.onSubscriptionMissing() }
                } else {
                    val prefs = PremiumPreferences
                    prefs.setPremium(true)
                    // The have_subscription flag is set true here, while the empty branch leaves
                    // it untouched.
                    prefs.getPreferences().edit().putBoolean("have_subscription", true).apply()
                    val entitlement = customerInfo.entitlements.active["Premium"]
                    if (entitlement != null) {
                        Logging.debug("BillingManager", "entiltment -> $entitlement")
                        Logging.debug("BillingManager", "entiltment issue detected-> ${entitlement.billingIssueDetectedAt}")
                        val billingManager = BillingManager
                        val productIdentifier = entitlement.productIdentifier
                        val keywords = billingManager.getAnnualPlanKeywords()
                        // Only a Premium entitlement whose product id is in the annual keyword
                        // list upgrades state to ActiveSubscription. Any other active subscription
                        // still stores and reports NoSubscription, although premium was set true
                        // above.
                        if (keywords.contains(productIdentifier)) {
                            val productIds = listOf(entitlement.productIdentifier)
                            val purchaseDate = entitlement.latestPurchaseDate
                            // A null expiration date throws NullPointerException here, before the
                            // billing manager is updated or any callback runs.
                            val expirationDate = entitlement.expirationDate!!
                            val willRenew = entitlement.willRenew
                            val periodType = entitlement.periodType
                            val issueDetectedAt = entitlement.billingIssueDetectedAt
                            state = ActiveSubscription(productIds, purchaseDate, expirationDate, willRenew, periodType, issueDetectedAt, null)
                        }
                    }
                    BillingManager.updatePremiumState(state)
                    owner = first as u_2
                    val callback = second as SubscriptionCallback
                    // The state is copied to a val so the callback lambda captures its final
                    // value.
                    val finalState = state
                    onResult = { callback.onSubscriptionActive(finalState) }
                }
                // Only notify while the owner's lifecycle is still alive
                if (owner.h().d != Lifecycle.State.DESTROYED) {
                    onResult()
                }
                return u
            }
            3 -> {
                // Kind 3 places every child at the origin with zIndex 0. Main items are placed
                // first, so dependant items with equal z draw above them.
                val scope = p as Placeable.PlacementScope
                val mainPlaceables = first as List<Placeable>
                for (item in mainPlaceables) {
                    Logging.debug("PremiumContent", "Main is " + item.width + 'x' + item.height)
                    with(scope) { item.place(0, 0, 0f) }
                }
                val dependantPlaceables = second as List<Placeable>
                for (item in dependantPlaceables) {
                    Logging.debug("PremiumContent", "Dependant is " + item.width + 'x' + item.height)
                    with(scope) { item.place(0, 0, 0f) }
                }
                return u
            }
            4 -> {
                // Kind 4 skips hiding when no keyboard controller is available, but it always
                // clears focus.
                val keyboardController = first as SoftwareKeyboardController?
                if (keyboardController != null) {
                    keyboardController.hide()
                }
                val focusManager = second as FocusManager
                focusManager.clearFocus()
                return u
            }
            5 -> {
                val text = p as String
                // Kind 5 logs first as the leading event, followed by the separator, search bar
                // and edited markers, then passes the text to the search callback.
                Analytics.logEvents(arrayOf(first as AnalyticsEvent, AnalyticsEvent.Separator, AnalyticsEvent.SearchBar, AnalyticsEvent.Edited))
                val onSearch = second as (String) -> Unit
                onSearch(text)
                return u
            }
            else -> return u
        }
    }

}
