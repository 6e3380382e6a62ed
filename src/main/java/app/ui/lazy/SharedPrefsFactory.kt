/*
 * Opens one private preferences file by a fixed name, and both functions return that same file.
 */
package app.ui.lazy

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file.
 */
object SharedPrefsFactory {

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("seltaria_preferences", Context.MODE_PRIVATE)

    fun create(context: Context): SharedPreferences = getPreferences(context)
}
