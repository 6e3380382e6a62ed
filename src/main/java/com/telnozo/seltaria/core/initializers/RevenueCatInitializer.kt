/*
 * Sets up the RevenueCat Purchases SDK at startup with the API key from string resources, using
 * the stored rc_unique_user_id as the app user id. It then turns on device identifier collection
 * on the shared instance and returns it.
 */
package com.telnozo.seltaria.core.initializers

import android.content.Context
import androidx.startup.Initializer
import app.assistant.PremiumPreferences
import app.telnozo.seltaria.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration

class RevenueCatInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        val configuration = PurchasesConfiguration.Builder(context, context.getString(R.string.revenuecat_key))
            .appUserID(PremiumPreferences.preferences.getString("rc_unique_user_id", null))
            .build()
        Purchases.configure(configuration)
        return Purchases.sharedInstance.apply {
            collectDeviceIdentifiers()
        }
    }

    /**
     * Running after ManagersInitializer makes sure the user id has already been written.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(ManagersInitializer::class.java)
}
