/*
 * Turns RevenueCat customer info into stored premium state and reports the result to a
 * PremiumCheckListener. observePremium either restores purchases or fetches customer info. Its
 * success callback records a market source and passes the derived SubscriptionState to
 * updatePremiumState, which writes tier, dates, subscription status and auto-renewal status into
 * PremiumPreferences. The listener then learns whether the plan is anything but none. Errors are
 * sorted into authentication, connection or generic failures. init must set context before
 * annualPlanKeywords or observePremium runs.
 */
package app.assistant

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LifecycleOwner
import app.logging.logDebug
import app.telnozo.seltaria.R
import app.assistant.AuthCallback
import app.subscription.state.PurchaseRecord
import app.subscription.state.SubscriptionState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.restorePurchasesWith
import kotlin.properties.Delegates

object PremiumManager {

    var context: Context by Delegates.notNull()

    fun init(context: Context) {
        this.context = context
    }

    @JvmField
    val cachedItems = ArrayList<SkuDetails>()

    /**
     * A PurchaseRecord writes the purchase and expiry dates, the tier and both statuses. Any other
     * state, null included, sets tier and renewal to none and marks the user expired or free.
     */
    fun updatePremiumState(state: SubscriptionState?) {
        val appPrefs = PremiumPreferences.instance
        val previousTier = appPrefs.premiumTier

        if (state is PurchaseRecord) {
            // A PurchaseRecord must carry an expiration date; a null one throws here before
            // anything is written.
            val expiresDate = state.expirationDate!!.time
            val formattedExpiresDate = expiresDate.unixTimeToHumanTimeStamp()
            appPrefs.preferences.edit {
                putString("premium_expires_date", formattedExpiresDate)
            }

            val purchasedDate = state.purchaseDate.time
            val formattedPurchasedDate = purchasedDate.unixTimeToHumanTimeStamp()
            appPrefs.preferences.edit {
                putString("premium_purchased_date", formattedPurchasedDate)
            }

            val existingTier = appPrefs.premiumTier

            if (existingTier == PlanType.trial.name) {
                val isPurchaseAnnual =
                    (if (state.periodType == PeriodType.TRIAL) PlanType.trial else PlanType.yearly) == PlanType.yearly
                if (isPurchaseAnnual) {
                    val activeProductId = state.productIds?.firstOrNull()
                    Purchases.sharedInstance.getOfferingsWith(onSuccess = { offerings ->
                        offerings.getOffering(activeProductId.orEmpty())?.monthly
                    })
                }
            }

            // Only a TRIAL period gives the trial tier; any other period type, for example NORMAL,
            // is stored as yearly.
            val currentTier =
                if (state.periodType == PeriodType.TRIAL) PlanType.trial else PlanType.yearly

            appPrefs.preferences.edit {
                putString("premium_tier", currentTier.name)
            }


            // Manage plan state
            val newPlanStatus =
                if (state.periodType == PeriodType.TRIAL) {
                    SubscriptionStatus.trial
                } else {
                    // Checks if product id is annual.
                    val activeProductId = state.productIds?.firstOrNull()
                    // Annual means the first product id equals the premium_annual string exactly.
                    // A null or different id leads to the unknown status.
                    val isAnnual = activeProductId in annualPlanKeywords
                    if (isAnnual) {
                        if (state.isTrial) SubscriptionStatus.subscribed
                        else SubscriptionStatus.cancelled
                    } else {
                        // No yearly plan
                        SubscriptionStatus.unknown
                    }
                }
            appPrefs.subscriptionStatus = newPlanStatus.name

            // The same isTrial flag chooses the stored renewal status: true gives enabled, false
            // gives disabled.
            val renewalStatus = if (state.isTrial) RenewalStatus.enabled else RenewalStatus.disabled
            setAutoRenewalStatus(renewalStatus.name)


        } else {
            appPrefs.preferences.edit { putString("premium_tier", "none") }
            setAutoRenewalStatus("none")

            // premium_previous defaults to false, so a user with no stored flag becomes free
            // rather than expired.
            val previousPremium = appPrefs.preferences.getBoolean("premium_previous", false)
            if (previousPremium) {
                appPrefs.subscriptionStatus = "expired"
            } else {
                appPrefs.subscriptionStatus = "free"
            }
        }


        val currentTier = appPrefs.premiumTier
    }


    /**
     * forceUpdate true restores purchases from the store first, while false only fetches current
     * customer info. Both paths share the same success and error callbacks.
     */
    fun observePremium(owner: LifecycleOwner, forceUpdate: Boolean, listener: PremiumCheckListener) {
        logDebug("BillingManager") {
            "observePremium(owner=$owner, forceUpdate=$forceUpdate, listener=$listener)"
        }

        val postPremiumUpdateCallback = { purchaserInfo: CustomerInfo ->
            // Market Source
            if (purchaserInfo.latestExpirationDate != null) {
                // first() throws on an empty set, so this assumes that a latest expiration date
                // comes with at least one purchased product id.
                val productId = purchaserInfo.allPurchasedProductIds.first()
                YieldManager.setGooglePlayMarketSource(context, productId)
            }
            updatePremiumState(purchaserInfo.getPremiumState())
            listener.onPremiumChecked(purchaserInfo.currentPlanType() != PlanType.`none`)
        }
        val errorCallback = { error: PurchasesError ->

            // Manage Google play auth
            val errorNumerical = error.underlyingErrorMessage?.toIntOrNull()
            if (error.code == PurchasesErrorCode.InvalidReceiptError &&
                errorNumerical != null
            ) {

                // SERVICE_DISCONNECTED, ERROR and BILLING_UNAVAILABLE count as authentication
                // problems; any other numeric code is reported as a connection error.
                val isAuthError =
                    errorNumerical == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ||
                            errorNumerical == BillingClient.BillingResponseCode.ERROR ||
                            errorNumerical == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
                if (isAuthError) {
                    listener.onAuthenticationError()
                } else {
                    listener.onConnectionError()
                }

            } else {
                listener.onFailedToCheck()
            }
        }

        if (forceUpdate) {
            Purchases.sharedInstance.restorePurchasesWith(
                onError = errorCallback,
                onSuccess = postPremiumUpdateCallback
            )
        } else {
            Purchases.sharedInstance.getCustomerInfoWith(
                onError = errorCallback,
                onSuccess = postPremiumUpdateCallback
            )
        }
    }


    /**
     * Stores the given string under premium_autorenewal_status, replacing any earlier value.
     */
    fun setAutoRenewalStatus(status: String) {
        val oldSubscriptionRenewal = PremiumPreferences.instance.preferences
            .getString("premium_autorenewal_status", "none") ?: ""

        PremiumPreferences.instance.preferences.edit {
            putString("premium_autorenewal_status", status)
        }
    }


    /**
     * Rebuilt from the string resource on each read, so it needs context to be set; it always
     * holds one element.
     */
    val annualPlanKeywords: List<String>
        get() = listOf(context.getString(R.string.premium_annual))

    /**
     * The distinct JVM name keeps this function from clashing with the getAnnualPlanKeywords
     * getter generated for the property above.
     */
    @JvmName("annualPlanKeywordsList")
    fun getAnnualPlanKeywords(): List<String> = annualPlanKeywords

    /** Whether the stored state says premium. */
    fun isSubscribed(): Boolean = PremiumPreferences.isPremium()

    fun preferences(): SharedPreferences = PremiumPreferences.preferences
}
