package com.telnozo.seltaria.core.reminders

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.assistant.ReminderScheduler

class RemindersWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    /**
     * Always reports success, so WorkManager never retries this work, even if scheduling did
     * nothing.
     */
    override fun doWork(): Result {
        // Reset launch count before scheduling
        ReminderScheduler.launchedCount = 0
        // Schedule the reminder alarms
        ReminderScheduler.scheduleAlarms(applicationContext)

        // Also schedule the daily reminder
        ReminderScheduler.scheduleDailyReminder(applicationContext)
        return Result.success()
    }
}
