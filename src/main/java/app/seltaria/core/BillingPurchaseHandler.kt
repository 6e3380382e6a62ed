/*
 * Handles a successful RevenueCat offerings fetch in one of two modes, fixed by which constructor
 * was used. Mode 1 tracks the result and walks the packages. It saves the annual plan's details to
 * shared preferences and passes ProductDescriptors to the listener through ProductsLoadedCallback.
 * Mode 2 finds the package for a SKU and starts its purchase through Purchases.sharedInstance. The
 * fields are typed Any and cast back inside invoke, so each constructor's argument types must
 * match what its mode's branch expects, or the cast fails at runtime.
 */
package app.seltaria.core

import android.app.Activity
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import analytics.AnalyticsEvent
import analytics.Analytics as AnalyticsTracker
import app.telnozo.seltaria.R
import app.assistant.PreferenceAccess
import app.ui.lambdas.UiLambda
import app.onboarding.ComposableLambdaSet
import premium.ProductsListener
import products.ProductDescriptor
import app.util.Helpers

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith

/**
 * Success action for loaded RevenueCat offerings, working in one of two modes:
 *
 *  - mode 1: reports `GetProductsOk`, stores the annual plan's price, micro price
 *    and trial length, and hands a [ProductDescriptor] per product to the
 *    listener while the lifecycle owner is not destroyed.
 *  - mode 2: looks up the package whose product id is the target SKU and starts
 *    its purchase.
 */
class BillingPurchaseHandler : (Offerings) -> Unit {
    /**
     * What these hold depends on mode: target is the origin AnalyticsEvent in mode 1 and the SKU
     * string in mode 2, callback is a ProductsListener in mode 1 and an AnalyticsEvent in mode 2,
     * and host is a LifecycleOwner or a FragmentActivity.
     */
    val mode: Int
    val target: Any
    val useSale: Boolean
    val host: Any
    val callback: Any

    constructor(
        host: LifecycleOwner,
        callback: ProductsListener,
        analytics: AnalyticsEvent,
        useSale: Boolean,
    ) {
        mode = 1
        target = analytics
        this.useSale = useSale
        this.host = host
        this.callback = callback
    }

    constructor(
        useSale: Boolean,
        targetSku: String,
        host: FragmentActivity,
        callback: AnalyticsEvent,
    ) {
        mode = 2
        this.useSale = useSale
        target = targetSku
        this.host = host
        this.callback = callback
    }

    override fun invoke(offerings: Offerings) {
        when (mode) {
            1 -> {
                Helpers.log("BillingManager", "onSuccess")
                AnalyticsTracker.track(
                    arrayOf(AnalyticsEvent.MainScreen, AnalyticsEvent.Separator, AnalyticsEvent.GetProductsOk),
                    mapOf("Origin" to (target as AnalyticsEvent)),
                )
                // With a sale running, the sale packages come before the current ones.
                val packages = if (useSale) {
                    // A missing offering adds an empty list. With neither offering present, the
                    // loop below runs zero times and an empty descriptor list is still dispatched.
                    val currentPackages = offerings.current?.availablePackages ?: emptyList()
                    (offerings["Sale"]?.availablePackages ?: emptyList()) + currentPackages
                } else {
                    offerings.current?.availablePackages ?: emptyList()
                }

                val descriptors = ArrayList<ProductDescriptor>()
                for (product in packages.map { it.product }) {
                    val formatted = product.price.formatted
                    // The id is compared without regard to case against the string resource. If
                    // the annual product is in both the sale and the current offering, it is
                    // written twice, and the current offering's values, coming later, are the ones
                    // left in preferences.
                    if (product.id.equals(PreferenceAccess.context().getString(R.string.premium_annual_plan_1), ignoreCase = true)) {
                        // A null formatted price is stored as an empty string, and apply() commits
                        // the write asynchronously.
                        PreferenceAccess.preferences().edit().putString("annual_price", formatted ?: "").apply()
                    }

                    val microPrice = product.price.amountMicros.toString()
                    if (product.id.equals(PreferenceAccess.context().getString(R.string.premium_annual_plan_1), ignoreCase = true)) {
                        PreferenceAccess.preferences().edit().putString("annual_micro_price", microPrice).apply()
                    }

                    // Uses the first pricing phase of the free-trial option and stores its billing
                    // period value as-is. If there are no subscription options, no free trial or
                    // no billing period, 0 is stored.
                    val trialDays =
                        product.subscriptionOptions?.freeTrial?.pricingPhases?.get(0)?.billingPeriod?.value ?: 0
                    if (product.id.equals(PreferenceAccess.context().getString(R.string.premium_annual_plan_1), ignoreCase = true)) {
                        PreferenceAccess.preferences().edit().putInt("annual_trial_days", trialDays).apply()
                    }

                    // Only the product id goes into each descriptor, in package order, so a
                    // product listed in both offerings yields two entries.
                    descriptors.add(ProductDescriptor(product.id))
                }

                val owner = host as LifecycleOwner
                val dispatch = ProductsLoadedCallback(21, callback as ProductsListener, descriptors)
                // The dispatcher is built in every case but invoked only while the owner is not
                // destroyed; otherwise the loaded descriptors are dropped.
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    dispatch.invoke()
                }
            }
            else -> {
                // Unlike mode 1, a running sale replaces the current packages instead of being put
                // in front of them, and the offering is read through offerings.all.
                val packages = if (!useSale)
                    offerings.current?.availablePackages ?: emptyList()
                else
                    offerings.all["Sale"]?.availablePackages ?: emptyList()
                packages.forEach { Log.v("BillingManager", "it.product.id ->" + it.product.id) }

                val targetSku = target as String
                Log.v("BillingManager", "skuProduct ->$targetSku")
                // The id match is exact and case-sensitive. If no package carries the SKU, no
                // purchase starts and neither callback runs.
                packages.firstOrNull { it.product.id == targetSku }?.let { pkg ->
                    val activity = host as Activity
                    val event = callback as AnalyticsEvent
                    Helpers.log("BillingManager", "SKU -> $targetSku")
                    // The error handler passes on only errors that are not user cancellations; on
                    // success, UiLambda receives the purchased package and the analytics event.
                    Purchases.sharedInstance.purchaseWith(
                        PurchaseParams.Builder(activity, pkg).build(),
                        { error, userCancelled -> if (!userCancelled) ComposableLambdaSet.TypingIndicatorContent(error, userCancelled) },
                        UiLambda(13, pkg, event),
                    )
                }
            }
        }
    }
}
