/*
 * A Jetpack App Startup initializer that passes the context to the charting utilities and to each
 * app singleton in a fixed order. It then makes sure PremiumPreferences holds a random UUID under
 * rc_unique_user_id. RevenueCatInitializer lists this class as a dependency, so the id is stored
 * before the purchases SDK reads it.
 */
package com.telnozo.seltaria.core.initializers

import android.content.Context
import androidx.core.content.edit
import androidx.startup.Initializer
import app.assistant.AppContextHolder
import app.assistant.FavoritesRepository
import app.assistant.MoodRepository
import app.assistant.PremiumManager
import app.assistant.PremiumPreferences
import app.assistant.PreferenceAccess
import app.assistant.ReminderScheduler
import app.assistant.AppUsageStore
import app.assistant.TipsRepository
import app.assistant.TrendPreferences
import app.assistant.UserPreferences
import com.github.mikephil.charting.utils.Utils
import com.telnozo.seltaria.core.managers.AppLockManager
import java.util.ArrayList
import java.util.UUID

class ManagersInitializer : Initializer<Any> {
    /**
     * The id check below reads PremiumPreferences.preferences, so it must stay after
     * PremiumPreferences.init.
     */
    override fun create(context: Context): Any {
        Utils.init(context)
        AppContextHolder.init(context)
        MoodRepository.init(context)
        TipsRepository.init(context)
        FavoritesRepository.init(context)
        UserPreferences.init(context)
        ReminderScheduler.init(context)
        TrendPreferences.init(context)
        AppUsageStore.init(context)
        AppLockManager.init(context)
        PreferenceAccess.init(context)
        PremiumManager.init(context)
        PremiumPreferences.init(context)
        // Generate a stable RevenueCat user id once
        if (PremiumPreferences.preferences.getString("rc_unique_user_id", null) == null) {
            // An id is created only when none is stored, so later launches reuse the first id
            // instead of replacing it.
            val newId = UUID.randomUUID().toString()
            // edit {} applies the change without committing synchronously, but the in-memory
            // SharedPreferences already holds the value, so RevenueCatInitializer's getString sees
            // it at once.
            PremiumPreferences.preferences.edit { putString("rc_unique_user_id", newId) }
        }
        // App Startup keeps this return value as the initializer's result.
        return PremiumPreferences
    }

    /**
     * No dependencies, so App Startup can run this initializer before the ones that need it.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = ArrayList()
}
