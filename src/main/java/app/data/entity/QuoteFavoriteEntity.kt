package app.data.entity

/**
 * Holds only an id and a creation time, with no quote text.
 */
data class QuoteFavoriteEntity (
    val id: String,
    val createdAt: Long,
) {
    /** The order the generated Room reader passes the columns in. */
    constructor(createdAtColumn: Long, idColumn: String) : this(idColumn, createdAtColumn)
}
