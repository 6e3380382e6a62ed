/*
 * Searches the in-memory uiState message list, not the database, and deletes the match through the
 * chat DAO; a null list or a list with no loader does nothing.
 */
package app.assistant3

import app.data.entity.MessageSender
import kotlinx.coroutines.CoroutineScope

/**
 * Removes the first loader message from the chat.
 */
class RemoveLoaderLambda(
    private val viewModel: AssistantViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value.assistantChatMessages.orEmpty().firstOrNull { it.type == MessageSender.Loader }?.let {
            val dao = viewModel.repository.chatDao()
            dao deleteMessage it
        }
    }
}
