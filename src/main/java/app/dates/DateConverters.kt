package app.dates

import android.util.Log

object DateConverters {
    /** Logs [state] under [tag]. */
    fun logState(tag: String, state: Any?) {
        Log.d(tag, state.toString())
    }
}
