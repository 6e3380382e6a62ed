/*
 * Stores the user's gender and name in the app's preferences and reports each new value to
 * Analytics as it is written. Both properties go through context.prefs, so init must run before
 * either is read or set. The saveUserName and saveGender functions give JVM callers setters that
 * forward to these properties.
 */
package app.assistant

import android.content.Context
import androidx.core.content.edit
import analytics.Analytics
import analytics.AnalyticsField
import app.models.Gender
import app.preferences.prefs
import kotlin.properties.Delegates

object UserPreferences {
    var context: Context by Delegates.notNull()

    fun init(context: Context) {
        this.context = context
    }

    private val preferences get() = context.prefs

    /**
     * The key is the property's own name. When no id is stored or fromId returns null,
     * Gender.Other is returned.
     */
    var gender: Gender
        get() = Gender.fromId(preferences.getString(::gender.name, "") ?: "") ?: Gender.Other
        set(value) {
            preferences.edit {
                // Tracking happens inside the edit block, before the value is put and before the
                // change is applied.
                Analytics.track(AnalyticsField.Gender, value.id)
                putString(
                    ::gender.name,
                    value.id
                )
            }
        }

    /**
     * An unset name reads as an empty string, never null.
     */
    var userName: String
        get() = preferences.getString("user_name", "") ?: ""
        set(value) {
            preferences.edit {
                Analytics.track(AnalyticsField.Username, value)
                putString("user_name", value)
            }
        }

    @JvmName("saveUserName")
    fun setUserName(value: String) {
        userName = value
    }

    /** A null gender (none picked) leaves the stored one. */
    @JvmName("saveGender")
    fun setGender(value: Gender?) {
        if (value != null) gender = value
    }
}
