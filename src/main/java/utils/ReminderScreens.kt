package utils

import androidx.compose.runtime.Composer
import app.compose.compose
import app.settings.DailyRemindersScreen

/** Route screens in the call form the navigation uses. */
object ReminderScreens {
    /** Settings: the daily reminders. */
    fun DailyRemindersScreen(onBack: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.compose { DailyRemindersScreen(onBack) }
}
