package app.data.entity

/**
 * Keeps its own title and message together with the id and creation time.
 */
data class TipFavoriteEntity(
    val id: String,
    val title: String,
    val message: String,
    val createdAt: Long,
) {
    /** The order the generated Room reader passes the columns in. */
    constructor(createdAtColumn: Long, idColumn: String, titleColumn: String, messageColumn: String) : this(idColumn, titleColumn, messageColumn, createdAtColumn)
}
