package app.premium

import analytics.Analytics
import analytics.AnalyticsEvent

import android.content.Context
import android.os.CancellationSignal

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.h1_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.u_2

import billing.BillingManager
import billing.PermissionManager
import app.assistant.PremiumPreferences

import com.google.android.gms.internal.play_billing.x1_2
import com.telnozo.seltaria.MainActivity
import com.revenuecat.purchases.CustomerInfo

import common.StateReaders

import components.IndexedLambda
import components.ListItemContent

import runtime.l1_2
import runtime.s3_2

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import m1.u0_2
import m1.v0_2

import modes.DrawMode
import modes.ModeListLambdas

import scales.ScaleActions

import status.SubscriptionStatus

import subscription.ActiveSubscription
import subscription.NoSubscription
import subscription.SubscriptionCallback

import ui.ActivityStateObserver
import ui.ScaleListLambdas

import util.Logging

/** One-argument function object whose behaviour is selected by [kind]. */
class PremiumLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Dispatches on kind, and each kind expects its own types for first, second and the argument;
     * a mismatched pairing throws ClassCastException at the cast.
     */
    override fun invoke(p: Any?): Any? {
        val u = Unit
        when (kind) {
            0 -> {
                val signal = first as CancellationSignal
                signal.cancel()
                (second as Job).cancel()
                return u
            }
            1 -> {
                val activity = first as MainActivity
                val state = second as s3_2<*>
                val observer = ActivityStateObserver(activity, state)
                activity.listeners.add(observer)
                // The observer is removed when the effect leaves composition, so the activity does
                // not keep it afterwards.
                return (p as DisposableEffectScope).onDispose { activity.listeners.remove(observer) }
            }
            2 -> {
                val customerInfo = p as CustomerInfo
                var state: SubscriptionStatus = NoSubscription
                val owner: u_2
                val onResult: () -> Unit
                // With no active subscriptions, premium is cleared and NoSubscription is pushed
                // before the missing-subscription callback.
                if (customerInfo.activeSubscriptions.isEmpty()) {
                    PremiumPreferences.setPremium(false)
                    BillingManager.updatePremiumState(state)
                    owner = first as u_2
                    val callback = second as SubscriptionCallback
                    onResult = { callback.onSubscriptionMissing() }
                } else {
                    val prefs = PremiumPreferences
                    prefs.setPremium(true)
                    prefs.getPreferences().edit().putBoolean("have_subscription", true).apply()
                    // A non-empty subscription list always marks premium true, but the reported
                    // state becomes ActiveSubscription only when the "Premium" entitlement is
                    // active and its product id is among the annual plan keywords; otherwise
                    // NoSubscription is reported.
                    val entitlement = customerInfo.entitlements.active["Premium"]
                    if (entitlement != null) {
                        Logging.debug("BillingManager", "entiltment -> $entitlement")
                        Logging.debug("BillingManager", "entiltment issue detected-> ${entitlement.billingIssueDetectedAt}")
                        val billingManager = BillingManager
                        val productIdentifier = entitlement.productIdentifier
                        val keywords = billingManager.getAnnualPlanKeywords()
                        if (keywords.contains(productIdentifier)) {
                            val productIds = x1_2.f0(entitlement.productIdentifier)
                            val purchaseDate = entitlement.latestPurchaseDate
                            // Throws NullPointerException if the entitlement has no expiration
                            // date.
                            val expirationDate = entitlement.expirationDate!!
                            val willRenew = entitlement.willRenew
                            val periodType = entitlement.periodType
                            val issueDetectedAt = entitlement.billingIssueDetectedAt
                            state = ActiveSubscription(productIds, purchaseDate, expirationDate, willRenew, periodType, issueDetectedAt, null)
                        }
                    }
                    // The manager is updated before the owner check, so the shared state changes
                    // even when no callback runs.
                    BillingManager.updatePremiumState(state)
                    owner = first as u_2
                    val callback = second as SubscriptionCallback
                    // Copied into a val so the callback receives the state as it is at this point.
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
                val mainPlaceables = first as List<v0_2>
                for (item in mainPlaceables) {
                    Logging.debug("PremiumContent", "Main is " + item.e + 'x' + item.t)
                    // Main and dependant items are all placed at the same offset of 0, 0.
                    u0_2.b(item, 0, 0, 0f)
                }
                val dependantPlaceables = second as List<v0_2>
                for (item in dependantPlaceables) {
                    Logging.debug("PremiumContent", "Dependant is " + item.e + 'x' + item.t)
                    u0_2.b(item, 0, 0, 0f)
                }
                return u
            }
            4 -> {
                val keyboardController = first as h1_2?
                if (keyboardController != null) {
                    (keyboardController.a.a as a2.g0).a(a2.e0_2.HideKeyboard)
                }
                val focusManager = second as x0.f_2
                x0.f_2.a(focusManager)
                return u
            }
            5 -> {
                val text = p as String
                // The given event is logged together with Separator, SearchBar and Edited, in that
                // order, before the search callback runs.
                Analytics.logEvents(arrayOf(first as AnalyticsEvent, AnalyticsEvent.Separator, AnalyticsEvent.SearchBar, AnalyticsEvent.Edited))
                val onSearch = second as (String) -> Unit
                onSearch(text)
                return u
            }
            6 -> {
                // Kinds 6 and any unlisted kind are handled by the LazyListScope overload.
                invoke(p as LazyListScope)
                return u
            }
            7 -> {
                val transitionScope = p as q.w_2<*>
                val ordinal = (transitionScope.c() as DrawMode).ordinal
                // Ordinals 1 and 2 select first; every other mode selects second.
                return (if (ordinal == 1 || ordinal == 2) first else second) as q.h0_2
            }
            8 -> {
                val hasPermission = p as Boolean
                // Permissions are refreshed before the change callback, so the callback sees
                // current values.
                PermissionManager.refresh(first as Context)
                val onPermissionChange = second as () -> Unit
                onPermissionChange()
                return u
            }
            else -> {
                invoke(p as LazyListScope)
                return u
            }
        }
    }

    fun invoke(lazyListScope: LazyListScope) {
        // Kind 6 builds the scale list; every other kind builds the mode list.
        when (kind) {
            6 -> {
                val list = first as s3_2<*>
                val scaleList = StateReaders.read(list).items
                // The count, key and content-type lambdas all use the same list read here, so
                // indices stay consistent within one pass.
                val scaleCount = scaleList.size
                val keyLambda = ScaleListLambdas.KEY
                val typeLambda = ScaleListLambdas.CONTENT_TYPE
                val onScaleClick = second as ScaleActions
                (lazyListScope as x.i_2).T(scaleCount, IndexedLambda(2, scaleList, keyLambda), IndexedLambda(3, scaleList, typeLambda), kc.k_2.w(true, -632812321, ListItemContent(scaleList, onScaleClick, list, 1)))
            }
            else -> {
                val list = first as l1_2<*>
                val modeList = list.value as List<*>
                val modeCount = modeList.size
                val keyLambda = ModeListLambdas.KEY
                val typeLambda = ModeListLambdas.CONTENT_TYPE
                val coroutineScope = second as CoroutineScope
                (lazyListScope as x.i_2).T(modeCount, IndexedLambda(9, modeList, keyLambda), IndexedLambda(10, modeList, typeLambda), kc.k_2.w(true, -632812321, ListItemContent(modeList, coroutineScope, list, 2)))
            }
        }
    }
}
