package app.models

/**
 * A favorited tip shown as an event item.
 *
 * @property id The ID of the FavoriteTip.
 * @property title The title string of the FavoriteTip.
 * @property message The message string of the FavoriteTip.
 * @property isFavorite Whether the FavoriteTip is marked as a favorite.
 */
data class FavoriteTip(override val id: String, val title: String, val message: String,
    override val isFavorite: Boolean): DailyItem {

    /**
     * Prints as "Tip(...)" rather than the generated "FavoriteTip(...)" form.
     */
    override fun toString(): String =
        "Tip(id=$id, title=$title, message=$message, isFavorite=$isFavorite)"
}
