package app.assistant3

import app.data.entity.AssistantChatMessageEntity
import app.models.UserMood

// UI state of the assistant chat screen.
data class AssistantUIState(
    val assistantChatMessages: List<AssistantChatMessageEntity>,
    val options: List<ChatOption3>,
    val userMoods: List<UserMood>,
    val isFavorite: Boolean,
    val isFinished: Boolean,
    val event: UniqueIdBase?,
)

typealias AssistantUiState = AssistantUIState
