package com.telnozo.seltaria

import android.app.Application

class SeltariaApp : Application() {

    override fun onCreate() {
        super.onCreate()
        isEnabled = true
    }

    companion object {
        /** True once the application has started; AlarmReceiver posts reminders only then. */
        @JvmStatic
        var isEnabled = false
    }
}
