package app.ui

import app.assistant.PremiumCheckListener
import app.assistant.PremiumPreferences
import app.logging.logDebug
import com.telnozo.seltaria.core.initializers.BillingLifecycle

/**
 * The premium check BillingLifecycle runs when MainActivity starts (kind 14): stores whether
 * the store reports premium; errors leave the stored state as it is.
 */
class MonthSection(val kind: Int, val lifecycle: BillingLifecycle) : PremiumCheckListener {

    override fun onPremiumChecked(isPremium: Boolean) {
        PremiumPreferences.setPremium(isPremium)
        if (isPremium) {
            PremiumPreferences.preferences.edit().putBoolean("premium_previous", true).apply()
        }
    }

    override fun onAuthenticationError() {
        logDebug("BillingManager", "premium check: store authentication error")
    }

    override fun onConnectionError() {
        logDebug("BillingManager", "premium check: connection error")
    }

    override fun onFailedToCheck() {
        logDebug("BillingManager", "premium check failed")
    }
}
