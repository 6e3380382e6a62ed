/*
 * Keeps one assistant chat per calendar day in the app database and asks a remote assistant for
 * suggestions. getOrCreateChat finds the chat by the day's date string or inserts a new one, then
 * attaches that chat's user moods. getDailyItemForDate builds on it: it takes one snapshot of the
 * chat's messages and turns the first tip or quote into an item marked by whether it is a
 * favorite. The chat DAO is fetched from the app container again on every call rather than held.
 */
package app.assistant

import androidx.room.withTransaction
import app.data.entity.AssistantChatEntity
import app.data.entity.AssistantChatMessageEntity
import app.data.entity.AssistantStep
import app.data.entity.ChatStage
import app.data.entity.MessageSender
import app.models.DailyItem
import app.models.FavoriteTip
import app.models.Quote
import app.models.UserMood
import app.assistant2.AssistantClient
import app.assistant2.AssistantSuggestions
import dates.DateConverters
import app.di.AppContainer
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.UUID

object AssistantRepository {

    val instance: AssistantRepository get() = this

    fun chatDao() = AppContainer.instance.database().chatDao()

    fun observeMessages(id: String): Flow<List<AssistantChatMessageEntity>> {
        return chatDao().observeMessages(id)
    }

    suspend fun insertMessages(vararg messages: AssistantChatMessageEntity) {
        chatDao().insertMessages(*messages)
    }

    /**
     * Makes one DAO call per message, in array order, where insertMessages hands them all to a
     * single call; an empty array makes no calls.
     */
    suspend fun insertMessagesSequentially(messages: Array<AssistantChatMessageEntity>) {
        val dao = chatDao()
        messages.forEach {
            dao.insertMessage(it)
        }
    }

    @JvmName("requestReply")
    suspend fun requestReply(messages: List<UserMood>): Result<AssistantSuggestions> {
        // A new HttpClient and AssistantClient are built on each call, and the Result from
        // requestSuggestions is returned unchanged.
        val httpClient = HttpClient(Android, HttpClientConfigurer)
        val client = AssistantClient(httpClient)

        return client.requestSuggestions(messages)
    }

    suspend fun getOrCreateChat(date: LocalDate): AssistantChatEntity {
        // The date string is the lookup key, so every call for the same day reuses the chat found
        // by it; a chat made here gets that day joined with the current local time of day in the
        // system zone as createdAt.
        val chatStart = DateConverters.toDateString(date)
        var chat = chatDao().findChatByMidnight(chatStart)
        if (chat == null) {
            chat = AssistantChatEntity(
                id = UUID.randomUUID().toString(),
                currentStep = AssistantStep.Initial,
                state = ChatStage.None,
                createdAt = date.atTime(LocalTime.now()).atZone(ZoneId.systemDefault()).toInstant(),
                userMoods = listOf()
            )
            chatDao().insertChat(chat)
        }
        // A new chat starts with an empty mood list, and any chat, found or new, has its userMoods
        // replaced with the result of this lookup.
        val moods = chatDao().findUserMoodsForChat(chat.id)
        chat = chat.copy(userMoods = moods)

        return chat
    }

    suspend fun getDailyItemForDate(date: LocalDate): DailyItem? {
        // For a day with no chat, this inserts one as a side effect.
        val chat = getOrCreateChat(date)
        val messages =
            observeMessages(chat.id).firstOrNull() ?: emptyList()
        return findDailyItem(messages)
    }

    /**
     * Only the first message typed Tip or Quote counts, even if later ones exist. Its text serves
     * as both content and id, and isFavorite is true when any stored favorite has that id. Only a
     * tip carries a title; with no such message the result is null.
     */
    suspend fun findDailyItem(messages: List<AssistantChatMessageEntity>): DailyItem? {
        val favorites = FavoritesRepository.getFavorites()
        val message =
            messages.find { it.type == MessageSender.Tip || it.type == MessageSender.Quote }

        val favorite = message?.let {
            when (message.type) {
                MessageSender.Tip -> {
                    val isFavorite = favorites.any { it.id == message.message }
                    FavoriteTip(
                        title = message.title.orEmpty(),
                        message = message.message.orEmpty(),
                        id = message.message.orEmpty(),
                        isFavorite = isFavorite
                    )
                }

                MessageSender.Quote -> {
                    val isFavorite = favorites.any { it.id == message.message }
                    Quote(
                        quote = message.message.orEmpty(),
                        id = message.message.orEmpty(),
                        isFavorite = isFavorite
                    )
                }

                else -> {
                    null
                }
            }
        }
        return favorite
    }

    suspend fun replaceChatMoods(chatId: String, userMoods: List<UserMood>) {
        val database = AppContainer.instance.database()

        // Everything writeChatMoods writes runs in one Room transaction, so it commits or
        // rolls back together.
        val transaction: suspend () -> Unit = {
            writeChatMoods(chatId, userMoods)
        }

        database.withTransaction(transaction)
    }

    suspend fun deleteMessages(vararg messages: AssistantChatMessageEntity) {
        chatDao().deleteMessages(*messages)
    }

    suspend fun updateChat(chat: AssistantChatEntity) {
        chatDao().updateChat(chat)
    }
}
