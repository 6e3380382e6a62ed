package app.assistant

import kotlinx.serialization.Serializable

/** The assistant server's reply: a tip with its title, and a quote. */
@Serializable
data class AssistantSuggestions(
    val title: String,
    val tip: String,
    val quote: String,
)
