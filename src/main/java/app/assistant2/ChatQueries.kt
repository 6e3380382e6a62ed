package app.assistant2

import app.data.entity.AssistantChatEntity
import app.data.entity.AssistantChatMessageEntity
import app.data.entity.AssistantChatMoodsCrossRef
import kotlinx.coroutines.flow.Flow

/**
 * The assistant chat queries, as Room's DAO interface for [ChatDao]: one chat per day, its
 * messages, and its links to the day's check-ins.
 */
interface ChatQueries {
    fun getChat(id: String): Flow<AssistantChatEntity?>

    /** The chat's messages in the order they were stored. */
    fun observeMessages(chatId: String): Flow<List<AssistantChatMessageEntity>>

    /** The chat created on [date] ("yyyy-MM-dd", local time), if any. */
    suspend fun findChatByMidnight(date: String): AssistantChatEntity?

    /** Ids of the check-ins linked to the chat. */
    suspend fun findUserMoodsForChat(chatId: String): List<String>

    suspend fun insertChat(chat: AssistantChatEntity)

    suspend fun updateChat(chat: AssistantChatEntity)

    suspend fun insertMessage(message: AssistantChatMessageEntity)

    suspend fun insertMessages(vararg messages: AssistantChatMessageEntity)

    suspend infix fun deleteMessage(message: AssistantChatMessageEntity)

    suspend fun deleteMessages(vararg messages: AssistantChatMessageEntity)

    suspend fun saveChatMoods(vararg links: AssistantChatMoodsCrossRef)

    /** Removes the chat's links to check-ins. */
    suspend fun deleteChatMoods(chatId: String)
}
