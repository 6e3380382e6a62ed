package text

/** String search under the name compiled-form code calls (not a library class). */
object StringSearch {
    fun containsText(text: String, query: String, ignoreCase: Boolean): Boolean = text.contains(query, ignoreCase)
}
