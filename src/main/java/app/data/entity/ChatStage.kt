package app.data.entity

/**
 * What the day's chat has handed out so far. Stored by name in assistant_chat.state.
 */
enum class ChatStage {
    None,
    Tip,
    Quote;

    companion object {
        /** The stage stored under [value]; None for anything else. */
        fun fromValue(value: String): ChatStage = entries.firstOrNull { it.name == value } ?: None
    }
}
