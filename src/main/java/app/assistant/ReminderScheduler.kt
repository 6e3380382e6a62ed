/*
 * Schedules reminder notifications and keeps reminder settings in shared preferences.
 * scheduleDailyReminder queues one WorkManager job for the next local 14:00 and replaces any
 * earlier job with the same tag. scheduleAlarms first cancels AlarmReceiver broadcasts registered
 * under request codes 0 to 255. It then sets alarms for the active reminders, one day at a time.
 * The reminders list, launched count and title mode come from preferences, which need init to have
 * set context.
 */
package app.assistant

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.logging.logDebug
import app.models.Reminder
import app.serialization.defaultJson
import app.ui.lazy.SharedPrefsFactory
import com.telnozo.seltaria.core.receivers.AlarmReceiver
import com.telnozo.seltaria.core.reminders.RemindersWorker
import kotlinx.serialization.builtins.ListSerializer
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

object ReminderScheduler {

    var context: Context by Delegates.notNull()

    fun init(context: Context) {
        this.context = context
    }

    fun scheduleDailyReminder(context: Context) {
        val currentTimeCalendar = Calendar.getInstance()
        val reminderTimeCalendar = Calendar.getInstance()

        // At 15:30 the 14:00 time has passed, so 24 hours are added and the delay is about 22.5
        // hours; at 09:00 the delay is about 5 hours.
        reminderTimeCalendar.set(Calendar.HOUR_OF_DAY, 14)
        reminderTimeCalendar.set(Calendar.MINUTE, 0)
        reminderTimeCalendar.set(Calendar.SECOND, 0)

        if (reminderTimeCalendar.before(currentTimeCalendar)) {
            reminderTimeCalendar.add(Calendar.HOUR_OF_DAY, 24)
        }

        val timeDiff = reminderTimeCalendar.timeInMillis - currentTimeCalendar.timeInMillis

        val requestWork =
            OneTimeWorkRequestBuilder<RemindersWorker>()
                .setInitialDelay(timeDiff, TimeUnit.MILLISECONDS)
                .addTag("Daily Work Request")
                .build()

        val workManager = WorkManager.getInstance(context)
        // Cancelling by tag first leaves a single pending daily job, so repeated calls replace the
        // job instead of stacking copies.
        workManager.cancelAllWorkByTag("Daily Work Request")
        workManager.enqueue(requestWork)

    }

    /** Reminders fired since the alarms were last set (every fifth sets them again). */
    var launchedCount: Int
        /**
         * The setter's default JVM name would clash with setLaunchedCount below, hence the
         * explicit JvmName on both accessors.
         */
        @JvmName("launchedCountValue") get() = preferences.getInt("reminders_launched", 0)
        @JvmName("launchedCountUpdate") set(value) = setLaunchedCount(value)

    val titleAndContentMode: Int
        get() = preferences.getInt("reminders_title_and_content", 0)

    val preferences: SharedPreferences
        get() = SharedPrefsFactory.getPreferences(context)

    val reminders: List<Reminder>
        get() {
            // With nothing stored, three default reminders are returned without being saved.
            return preferences.getString("reminders", null)
                ?.let {
                    defaultJson.decodeFromString(
                        ListSerializer(Reminder.serializer()),
                        it
                    )
                }
                ?: arrayListOf(
                    Reminder("9:00", 1, true),
                    Reminder("15:00", 2, false),
                    Reminder("20:00", 3, false)
                )
        }

    fun saveReminders(reminders: List<Reminder>) {
        // commit = false makes the edit use apply, so the write finishes in the background.
        preferences.edit(commit = false) {
            val jsonBuilder = defaultJson
            putString(
                "reminders",
                jsonBuilder.encodeToString(ListSerializer(Reminder.serializer()), reminders)
            )
        }
    }

    fun scheduleAlarms(context: Context) {
        logDebug("RemindersManager", "setAlarmOnTime")

        val maxReminders = 256
        val maxScheduledReminders = 20


        logDebug("RemindersManager", "Cancel Alarms")

        val alarmIntent = Intent(context, AlarmReceiver::class.java)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager


        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so only alarms
        // registered earlier under that request code are cancelled.
        for (i in 0 until maxReminders) {
            val pending = PendingIntent.getBroadcast(
                context,
                i, alarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
            )

            if (pending != null) {
                logDebug("RemindersManager", "Pending intent with $i is not null")
                alarmManager.cancel(pending)
                pending.cancel()
            }
        }


        val activeReminders = reminders.filter { it.active }
        // With no active reminders the old alarms are still cancelled, but no new ones are set.
        if (activeReminders.isEmpty()) return

        var currReminderId = 0
        var daysToAdd = 0L

        // The limit is checked only between days, so the count can pass 20. For example, three
        // active reminders that are all still ahead today end after day 6 with 21 alarms.
        while (currReminderId < maxScheduledReminders && activeReminders.isNotEmpty()) {
            activeReminders.forEach { reminder ->

                val scheduledCalendarMillis =
                    LocalDateTime.now().withHour(reminder.hour).withMinute(reminder.minute)
                        .plusDays(daysToAdd)
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                if (scheduledCalendarMillis > System.currentTimeMillis()) {
                    logDebug("RemindersManager", "--------------------")
                    log(scheduledCalendarMillis)
                    val intent =
                        Intent(context, AlarmReceiver::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Request codes start at 1 and keep rising across days, so each alarm gets its
                    // own PendingIntent and FLAG_UPDATE_CURRENT does not replace an earlier one.
                    ++currReminderId
                    val pendingIntent: PendingIntent =
                        PendingIntent.getBroadcast(
                            context,
                            currReminderId,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )

                    val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // From Android 12 onward, when exact alarms are not permitted, the inexact
                    // setAndAllowWhileIdle is used, and the system may deliver the alarm later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
                        am.setAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            scheduledCalendarMillis,
                            pendingIntent
                        )
                    } else {
                        am.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            scheduledCalendarMillis,
                            pendingIntent
                        )
                    }


                }
            }
            daysToAdd++
        }
    }

    private fun log(calendarMillis: Long) {
        // Formats the alarm time in the system zone for the debug log only.
        val formatter = DateTimeFormatter.ofPattern("dd 'de' MMMM 'de' yyyy 'a las' HH:mm")
        val timeRemaining = Instant.ofEpochMilli(calendarMillis)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
            .format(formatter)
        logDebug("RemindersManager", "Scheduling Reminder $timeRemaining")
    }

    fun setLaunchedCount(count: Int) {
        preferences.edit(commit = false) {
            putInt("reminders_launched", count)
        }
    }
}
