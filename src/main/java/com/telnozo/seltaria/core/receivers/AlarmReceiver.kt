/*
 * Handles each reminder alarm. It shows a notification only when the app is enabled, no process
 * with this app's uid is in the foreground, notifications are allowed and the process is in the
 * background or the device is locked. After that it increments a launch counter in
 * ReminderScheduler's preferences. When the counter reaches five, it resets the counter and
 * reschedules the alarms, whether or not a notification was shown.
 */
package com.telnozo.seltaria.core.receivers

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.assistant.ReminderScheduler
import app.notifications.ReminderNotifier
import app.logging.logDebug
import com.telnozo.seltaria.SeltariaApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        logDebug("AlarmReceiver", "onRecive")
        if (SeltariaApp.isEnabled) {
            if (!activityInForeground(context))
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    if (isBackgroundOrLocked(context)) {
                        logDebug("AlarmReceiver", "manageNotification")
                        ReminderNotifier(context).show()
                    }
                }
        }

        // Every fifth reminder the alarms are scheduled again
        ReminderScheduler.setLaunchedCount(ReminderScheduler.preferences.getInt("reminders_launched", 0) + 1)
        // Reads the key again instead of using the computed value; for example, if 4 was stored
        // and 5 was written, a read of 5 passes this check.
        if (ReminderScheduler.preferences.getInt("reminders_launched", 0) >= 5) {
            ReminderScheduler.setLaunchedCount(0)
            // Uses ReminderScheduler's own context, not the context the receiver was given.
            ReminderScheduler.scheduleAlarms(ReminderScheduler.context)
        }
    }

    private fun activityInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as not in the foreground, which still allows the
        // notification.
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false
        return runningAppProcesses.any {
            // Matches by uid, so any foreground process running under this app's uid counts.
            it.uid == context.applicationInfo.uid &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }

    // True when this process is not in the foreground or the device is locked
    private fun isBackgroundOrLocked(context: Context): Boolean {
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        // getMyMemoryState fills processInfo for this process only; any importance other than
        // foreground returns true without checking the lock screen.
        if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) return true
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // True while the keyguard restricts input, so a foreground app with a locked screen still
        // gets the notification.
        return keyguardManager.inKeyguardRestrictedInputMode()
    }
}
