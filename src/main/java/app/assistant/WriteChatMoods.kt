package app.assistant

import app.data.entity.AssistantChatMoodsCrossRef
import app.di.AppContainer
import app.models.UserMood

suspend fun writeChatMoods(chatId: String, userMoods: List<UserMood>) {
    val dao = AppContainer.component.chatDao()
    // Existing rows for this chat are cleared first, so the new set replaces them.
    dao.deleteChatMoods(chatId)

    AppContainer.component.chatDao().saveChatMoods(*userMoods.map { userMood ->
        AssistantChatMoodsCrossRef(
            userMoodId = userMood.id,
            chatId = chatId,
        )
    }.toTypedArray())
}
