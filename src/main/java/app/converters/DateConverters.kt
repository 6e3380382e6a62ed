package app.converters

import android.util.Log

/** Debug logging as the assistant's chat writes it. */
object DateConverters {
    fun logd(tag: String, message: String) {
        Log.d(tag, message)
    }
}
