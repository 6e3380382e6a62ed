package app.data.entity

/**
 * Keeps its own title and message together with the id and creation time.
 */
data class TipFavoriteEntity(
    val id: String,
    val title: String,
    val message: String,
    val createdAt: Long,
)
