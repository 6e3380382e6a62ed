package com.telnozo.seltaria

import analytics.Analytics
import android.app.Application

class SeltariaApp : Application() {

    override fun onCreate() {
        super.onCreate()
        isEnabled = true
        Analytics.init(this)
    }

    companion object {
        /** True once the application has started; AlarmReceiver posts reminders only then. */
        @JvmStatic
        var isEnabled = false
    }
}
