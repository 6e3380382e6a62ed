/*
 * Holds a Context set by init and exposes it and the shared preferences built from it. Reading
 * either before init throws, since context is a notNull delegate.
 */
package app.assistant

import android.content.Context
import android.content.SharedPreferences
import app.ui.lazy.SharedPrefsFactory
import kotlin.properties.Delegates

object PreferenceAccess {

    var context: Context by Delegates.notNull()

    fun init(context: Context) {
        this.context = context
    }

    fun context(): Context = context

    fun preferences(): SharedPreferences = preferences

    /**
     * Looked up through SharedPrefsFactory on each access rather than kept in a field.
     */
    val preferences: SharedPreferences
        get() = SharedPrefsFactory.getPreferences(context)
}
