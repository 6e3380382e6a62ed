package app.assistant

import app.data.entity.AssistantChatMoodsCrossRef
import app.di.AppContainer
import app.models.UserMood

suspend fun saveFavoriteTipsJob(userId: String, items: List<UserMood>) {
    val dao = AppContainer.component.chatDao()
    // Existing rows for this thread are cleared first, so the new set replaces them.
    dao.deleteChat(userId)

    AppContainer.component.chatDao().saveChatMoods(*items.map { item ->
        AssistantChatMoodsCrossRef(
            userMoodId = item.userId,
            chatId = userId,
        )
    }.toTypedArray())
}
