/*
 * Keeps uiState in step with the stored messages of one chat. On each emission from
 * observeMessages(chat.id), it finds the daily item and checks it against the current favorites.
 * It then writes the messages and the favorite flag in a single uiState update. collect() suspends
 * until the flow completes or the calling scope is cancelled.
 */
package app.assistant3

import app.assistant.AssistantRepository
import app.assistant.FavoritesRepository
import app.data.entity.AssistantChatEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ObserveChatLambda(
    private val chat: AssistantChatEntity,
    private val viewModel: AssistantViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository
            .observeMessages(chat.id)
            .onEach { messages ->
                val dailyItem = AssistantRepository.findDailyItem(messages)
                val favoritesState = FavoritesRepository.getFavorites()
                // With a null dailyItem the compared id is null, so isFavorite is true only if some
                // favorite has a null id.
                val isFavorite = favoritesState.any { it.id == dailyItem?.id }
                viewModel.uiState.update {
                    it.copy(assistantChatMessages = messages, isFavorite = isFavorite)
                }
            }.collect()
    }
}
