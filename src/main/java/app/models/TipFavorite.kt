/*
 * Favourite wrapping a tip; the two-argument constructor reuses the tip's message as its id.
 */
package app.models

data class TipFavorite(
    override val id: String,
    val tip: Tip,
    override val createdAt: Long
): Favorite {
    constructor(tip: Tip, createdAt: Long) : this(tip.message, tip, createdAt)

}
