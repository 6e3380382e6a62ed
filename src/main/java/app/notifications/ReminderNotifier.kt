/*
 * Builds and posts one reminder notification per call, choosing its title and body from a rotating
 * mode held in ReminderScheduler and its shared preferences. On API 26 and later it first
 * registers the reminder channel, and then it builds a tap intent that opens MainActivity. The
 * mode picks one of seven text variants, and some variants add the user's name. The notification
 * is posted only when posting is allowed. Only then is the stored mode advanced, so the next call
 * shows the next variant.
 */
package app.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.telnozo.seltaria.R
import com.telnozo.seltaria.MainActivity
import common.allPermissionsGranted
import app.assistant.ReminderScheduler
import app.assistant.UserPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReminderNotifier(private val context: Context) {
    fun show() {
        // Day, hour, minute and second are packed into one integer, so the largest value,
        // "31235959", still fits in an Int. Two calls within the same second share an id, and the
        // later one replaces the earlier.
        val notificationId = SimpleDateFormat("ddHHmmss", Locale.US).format(Date()).toInt()
        val notificationManager = NotificationManagerCompat.from(context)

        // Create our channel
        val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
        val channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel("channel_user_reminders", "User Notifications", NotificationManager.IMPORTANCE_DEFAULT).apply {
                setDescription("Channel user")
                setGroup(null)
                setShowBadge(true)
                setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
                enableLights(true)
                setLightColor(Color.RED)
                vibrationPattern = longArrayOf(0L, 1000L, 500L, 1000L)
                enableVibration(false)
            }
        } else null

        // No channel is created below API 26, where the builder's priority setting controls how
        // the notification is shown.
        channel?.let { notificationManager.createNotificationChannel(it) }

        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity on top of the task instead of
        // stacking a new copy.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The time-based request code gives each call its own PendingIntent. FLAG_IMMUTABLE is
        // required for PendingIntents from API 31 onward.
        val pendingIntent =
            PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // Values range 0-7, rotate through available values
        // Stored modes above 7 are reset to 0 for later calls. Any value outside 2 to 7 falls to
        // the else branches below and shows the first variant.
        if(ReminderScheduler.titleAndContentMode > 7) {
            val editor = ReminderScheduler.preferences.edit()
            editor.putInt("reminders_title_and_content", 0)
            editor.apply()
        }

        // For modes 5, 6 and the default, ifEmpty turns a blank user name into null, so the elvis
        // operator falls back to the nameless string. For example, mode 5 with an empty name uses
        // reminder_notification_five_title.
        val title = when(ReminderScheduler.titleAndContentMode) {
            2 ->
                context.getString(R.string.reminder_notification_two_title)
            3 ->
                context.getString(R.string.reminder_notification_three_title)
            4 ->
                context.getString(R.string.reminder_notification_four_title)
            5 ->
               UserPreferences.userName.ifEmpty { null }?.let {
                   context.getString(R.string.reminder_notification_five_name_title, it)
               } ?: context.getString(R.string.reminder_notification_five_title)
            6 ->
                UserPreferences.userName.ifEmpty { null }?.let {
                    context.getString(R.string.reminder_notification_six_name_title, it)
                } ?: context.getString(R.string.reminder_notification_six_title)
            7 ->
                context.getString(R.string.reminder_notification_seven_title)
            else ->
                UserPreferences.userName.ifEmpty { null }?.let {
                    context.getString(R.string.reminder_notification_one_name_title, it)
                } ?: context.getString(R.string.reminder_notification_one_title)
        }

        // The bodies follow the same numbering as the titles but never include the user's name.
        val content = when(ReminderScheduler.titleAndContentMode) {
            2 ->
                context.getString(R.string.reminder_notification_two_body)
            3 ->
                context.getString(R.string.reminder_notification_three_body)
            4 ->
                context.getString(R.string.reminder_notification_four_body)
            5 ->
                context.getString(R.string.reminder_notification_five_body)
            6 ->
                context.getString(R.string.reminder_notification_six_body)
            7 ->
                context.getString(R.string.reminder_notification_seven_body)
            else ->
                context.getString(R.string.reminder_notification_one_body)
        }

        // Specify our builders
        val builder = NotificationCompat.Builder(context, "channel_user_reminders")
        // The channel id passed to the builder above must match the one registered earlier, or the
        // notification has no channel on API 26 and later.
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle(title)
        builder.setAutoCancel(true)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setContentText(content)
        builder.setContentIntent(pendingIntent)
        // The collapsed view shows the content text as a single line, while BigTextStyle shows the
        // full body when the notification is expanded.
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(content))

        val notification = builder.build()
        // The POST_NOTIFICATIONS runtime check applies only from API 33. When permission is
        // missing, nothing is posted and the mode is not advanced, so the same variant is tried
        // again on the next call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            allPermissionsGranted(context, "android.permission.POST_NOTIFICATIONS")
        ) {
            notificationManager.notify(notificationId, notification)

            // Increment our value for the cycle
            val editor = ReminderScheduler.preferences.edit()
            // For example, mode 3 becomes 4. After 7 the value 8 is written, and the next call's
            // check above resets it to 0.
            editor.putInt("reminders_title_and_content", ReminderScheduler.titleAndContentMode + 1)
            editor.apply()
        }
    }
}
