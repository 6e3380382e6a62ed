package app.assistant

import android.content.Context

/**
 * The application context for the raw-file loaders and the database.
 */
object AppContextHolder {

    lateinit var context: Context

    val instance: AppContextHolder get() = this

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
