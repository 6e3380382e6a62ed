/*
 * Reschedules reminder alarms through ReminderScheduler after the device boots or when the
 * exact-alarm permission state changes. Any other action is ignored, including a missing action,
 * which becomes an empty string.
 */
package com.telnozo.seltaria.core.receivers

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.assistant.ReminderScheduler

class AlarmBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: ""
        if (action == Intent.ACTION_BOOT_COMPLETED || action == AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED) {
            ReminderScheduler.scheduleAlarms(context)
        }
    }
}
