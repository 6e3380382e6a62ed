package app.converters

import android.util.Log

/** Debug logging as the assistant's chat writes it. */
object DateConverters {
    fun logd(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** An x and a y packed into one Long, as Offset holds them. */
    @JvmStatic
    fun packOffset(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
