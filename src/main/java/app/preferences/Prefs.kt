package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.ui.lazy.SharedPrefsFactory

/** The app's preferences file (SharedPrefsFactory), from any context. */
val Context.prefs: SharedPreferences get() = SharedPrefsFactory.getPreferences(this)
