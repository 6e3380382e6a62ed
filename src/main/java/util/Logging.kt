package util

import android.util.Log

/** Debug logging of the billing and paywall code. */
object Logging {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}

/** Logs an error under [tag]. */
fun logError(tag: String, message: String) {
    Log.e(tag, message)
}
