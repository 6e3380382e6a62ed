package app.tags

/** A named key. */
data class LogTag(val name: String)
