package app.models

/**
 * Holds only the quote id and creation time, not quote content.
 */
data class FavoriteQuote(
    override val id: String,
    override val createdAt: Long
) : Favorite {
    /** The quote's id, as the chat's favourite toggle names it. */
    val quoteId: String get() = id
}
