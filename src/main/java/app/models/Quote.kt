package app.models

/**
 * A quote shown as an event item.
 *
 * @property id The ID of the Quote.
 * @property quote The quote string of the Quote.
 * @property isFavorite Whether the Quote is marked as a favorite.
 */
data class Quote(override val id: String, val quote: String, override val isFavorite: Boolean):
    DailyItem
