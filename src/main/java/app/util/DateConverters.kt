package app.util

import app.logging.logDebug

object DateConverters {
    fun log(tag: String, message: String) = logDebug(tag, message)
}
