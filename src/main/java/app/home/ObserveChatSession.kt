/*
 * Mirrors today's chat record into the home state: it gets or creates the chat, then copies each
 * database emission's stage into state.
 */
package app.home

import app.assistant.AssistantRepository
import app.di.AppContainer
import app.data.entity.ChatStage
import java.time.LocalDate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.observeChatSession() {
    val chat = AssistantRepository.getOrCreateChat(LocalDate.now())
    AppContainer.database()
        .chatDao()
        .getChat(chat.id)
        .onEach { chatEntity ->
            state.update {
                // A null record resets the stage to None, and all other fields are kept.
                it.copy(
                    chatState = chatEntity?.state ?: ChatStage.None
                )
            }
        }
        .collect()
}
