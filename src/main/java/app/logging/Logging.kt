/*
 * Writes debug messages to the Android log, given as text or as a lambda.
 */
package app.logging

import android.util.Log

fun logDebug(tag: String, message: String) {
    Log.d(tag, message)
}

fun logDebug(tag: String, message: () -> String) {
    Log.d(tag, message())
}
