/*
 * Holds the premium flag, tier, subscription status and renewal info in SharedPreferences made
 * from the stored context, so init or a direct assignment must set that context before any read or
 * write. The properties only forward to the get and set methods, with JVM names kept apart from
 * those methods. Setting premium or status sends an analytics event before the write.
 */
package app.assistant

import analytics.Analytics
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.subscription.state.RemainingSubscriptionState
import app.ui.lazy.SharedPrefsFactory
import kotlin.properties.Delegates

object PremiumPreferences {
    var context: Context by Delegates.notNull()

    fun init(context: Context) {
        this.context = context
    }

    val instance: PremiumPreferences get() = this

    val preferences: SharedPreferences
        @JvmName("preferencesValue") get() = getPreferences()

    val isPremium: Boolean
        @JvmName("isPremiumValue") get() = isPremium()

    val premiumTier: String
        @JvmName("premiumTierValue") get() = getPremiumTier()

    var subscriptionStatus: String
        @JvmName("subscriptionStatusValue") get() = getSubscriptionStatus()
        @JvmName("subscriptionStatusUpdate") set(value) = setSubscriptionStatus(value)

    /**
     * The factory is called again on every read and write.
     */
    fun getPreferences(): SharedPreferences {
        return SharedPrefsFactory.create(context)
    }


    fun isPremium(): Boolean {
        return getPreferences().getBoolean("is_premium", false)
    }

    fun setPremium(value: Boolean) {
        Analytics.track("Premium", if (value) "Yes" else "no")
        getPreferences().edit {
            putBoolean("is_premium", value)
        }
    }

    fun getSubscriptionStatus(): String {
        // An absent key reads as "free".
        return getPreferences().getString("premium_subscription_status", "free").orEmpty()
    }

    fun getPremiumTier(): String {
        return getPreferences().getString("premium_tier", "none").orEmpty()
    }

    fun setSubscriptionStatus(value: String) {
        Analytics.track("Subscription Status", value)
        getPreferences().edit {
            putString("premium_subscription_status", value)
        }
    }

    /**
     * A null state removes the key. Otherwise it stores showedDate's time and daysLeft joined by
     * '#', so a time of 1000 with 5 days left gives "1000#5". Unlike the other setters, it sends
     * no analytics event.
     */
    fun setRenewal(state: RemainingSubscriptionState?) {
        getPreferences().edit {
            if (state == null) {
                remove("renewal_days_left")
            } else {
                putString(
                    "renewal_days_left",
                    "${state.showedDate.time}#${state.daysLeft}"
                )
            }
        }
    }
}
