package app.assistant

import android.content.Context
import analytics.Analytics
import app.subscription.state.NoPurchase
import app.subscription.state.PurchaseRecord
import app.subscription.state.SubscriptionState
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PeriodType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The stored premium tier ("premium_tier"). */
enum class PlanType { trial, yearly, none }

/** The stored plan status ("premium_subscription_status"), besides "expired" and "free". */
enum class SubscriptionStatus { trial, subscribed, cancelled, unknown }

/** The stored auto-renewal status ("premium_autorenewal_status"), besides "none". */
enum class RenewalStatus { enabled, disabled }

/** The entitlement that premium features need. */
private const val PREMIUM_ENTITLEMENT = "Premium"

/**
 * Hears the outcome of PremiumManager.observePremium: exactly one of these is called.
 */
interface PremiumCheckListener {
    fun onPremiumChecked(isPremium: Boolean)
    fun onAuthenticationError()
    fun onConnectionError()
    fun onFailedToCheck()
}

/** The active "Premium" entitlement as a purchase record; NoPurchase without one. */
fun CustomerInfo.getPremiumState(): SubscriptionState {
    val entitlement = entitlements.active[PREMIUM_ENTITLEMENT] ?: return NoPurchase
    return PurchaseRecord(
        listOf(entitlement.productIdentifier),
        entitlement.latestPurchaseDate,
        entitlement.expirationDate,
        entitlement.willRenew,
        entitlement.periodType,
        entitlement.billingIssueDetectedAt,
        null,
    )
}

/** trial or yearly while the "Premium" entitlement is active, else none. */
fun CustomerInfo.currentPlanType(): PlanType {
    val entitlement = entitlements.active[PREMIUM_ENTITLEMENT] ?: return PlanType.none
    return if (entitlement.periodType == PeriodType.TRIAL) PlanType.trial else PlanType.yearly
}

/** Epoch milliseconds as a date for people, e.g. "05 Mar 2025". */
fun Long.unixTimeToHumanTimeStamp(): String = SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date(this))

object YieldManager {
    /** Records that the purchase of [productId] came through Google Play. */
    fun setGooglePlayMarketSource(context: Context, productId: String) {
        Analytics.track("Market Source", "Google Play")
        Analytics.track("Product", productId)
    }
}
