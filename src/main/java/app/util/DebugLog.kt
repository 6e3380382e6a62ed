package app.util

import app.logging.logDebug

/** Debug log lines of the app's own classes. */
object DebugLog {
    fun log(tag: String, message: String) = logDebug(tag, message)

    /** Logs [state] under [tag]. */
    fun logState(tag: String, state: Any?) = logDebug(tag, state.toString())
}
