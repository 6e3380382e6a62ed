package app.assistant3

import app.data.entity.AssistantChatMessageEntity
import app.models.UserMood

// UI state of the assistant chat screen.
data class AssistantUiState(
    val assistantChatMessages: List<AssistantChatMessageEntity>,
    val options: List<ChatOption>,
    val userMoods: List<UserMood>,
    val isFavorite: Boolean,
    val isFinished: Boolean,
    val event: UniqueIdBase?,
)
