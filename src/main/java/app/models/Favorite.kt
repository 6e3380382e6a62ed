package app.models

/**
 * A saved favourite, tip or quote, as listed under settings: newest first by [createdAt].
 */
interface Favorite {
    val id: String
    val createdAt: Long
}
