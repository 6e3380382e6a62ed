package app.models

/**
 * The day's tip or quote as the chat and the history show it, with its favourite flag.
 */
interface DailyItem {
    val id: String
    val isFavorite: Boolean
}
