/*
 * Keeps a Context and stores app-usage values in preferences obtained from SharedPrefsFactory.
 * init must run before preferences, getFirstAccessDate or markAssistantUsed is used, because
 * context is a notNull delegate that throws until it is set.
 */
package app.assistant

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.ui.lazy.SharedPrefsFactory
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.properties.Delegates

object AppUsageStore {

    var context: Context by Delegates.notNull()

    val instance: AppUsageStore get() = this

    /** Also stores the first-access date ("dd-MM-yyyy HH:mm", UTC) on the app's first start. */
    fun init(context: Context) {
        this.context = context
        // The date is written only when none is stored, so calling init on later starts keeps the
        // first value.
        if (getFirstAccessDate() == null) {
            val now = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"))
            preferences.edit { putString("date_first_access_app", now) }
        }
    }

    fun getFirstAccessDate() = preferences.getString("date_first_access_app", null)

    val preferences: SharedPreferences
        get() = SharedPrefsFactory.getPreferences(context)


    fun markAssistantUsed() {
        preferences.edit { putBoolean("assistant_used", true) }
    }
}
