package app.assistant3

// UI state of the assistant chat screen.
data class AssistantUIState(
    val assistantChatMessages: List<Any?>,
    val options: List<ChatOption3>,
    val userMoods: List<Any?>,
    val isFavorite: Boolean,
    val isFinished: Boolean,
    val event: UniqueIdBase?,
)
