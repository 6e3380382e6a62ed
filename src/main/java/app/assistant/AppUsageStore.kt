package app.assistant

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.ui.lazy.SharedPrefsFactory
import kotlin.properties.Delegates

object AppUsageStore {

    var context: Context by Delegates.notNull()

    /**
     * Null when no first-access date has been stored.
     */
    fun getFirstAccessDate() = preferences.getString("date_first_access_app", null)

    val preferences: SharedPreferences
        get() = SharedPrefsFactory.getPreferences(context)


    fun markAssistantUsed() {
        // Written asynchronously via apply.
        preferences.edit { putBoolean("assistant_used", true) }
    }
}
