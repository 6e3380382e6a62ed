package com.telnozo.seltaria

import analytics.Analytics
import android.app.Application
import app.assistant.ReminderScheduler
import com.telnozo.seltaria.core.initializers.BillingLifecycle

open class SeltariaApp : Application() {

    override fun onCreate() {
        super.onCreate()
        isEnabled = true
        Analytics.init(this)
        // The premium check runs whenever MainActivity starts.
        registerActivityLifecycleCallbacks(BillingLifecycle(this))
        // The daily reminders worker resets the reminder count and sets the alarms again.
        ReminderScheduler.scheduleDailyReminder(this)
    }

    companion object {
        /** True once the application has started; AlarmReceiver posts reminders only then. */
        @JvmStatic
        var isEnabled = false
    }
}
