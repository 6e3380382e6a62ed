/*
 * Composable callable that renders one assistant message as a quote or tip card, showing the
 * favorite flag read from the shared state and toggling it through FavoriteClickHandler.
 */
package app.assistant3

import androidx.compose.runtime.Composable
import app.compose.StateReader
import app.data.entity.AssistantChatMessageEntity
import androidx.compose.runtime.State

public class ChatItemContent : @Composable () -> Unit {
    private val message: AssistantChatMessageEntity
    private val viewModel: AssistantViewModel
    private val state: State<*>

    // 0 renders the message alone, any other value renders it with its title
    private val kind: Int

    constructor(message: AssistantChatMessageEntity, viewModel: AssistantViewModel, state: State<*>, kind: Int) {
        this.message = message
        this.viewModel = viewModel
        this.state = state
        this.kind = kind
    }

    @Composable
    fun renderItem() {
        val isFav = StateReader.uiStateOf(state).isFavorite
        // A zero kind builds QuoteCard with handler kind 0, and anything else builds TipCard with
        // handler kind 1, so kind 2, for example, still yields a tip card.
        if (kind == 0) {
            QuoteCard(
                message.message,
                isFav,
                FavoriteClickHandler(0, viewModel)
            )
        } else {
            TipCard(
                message.title,
                message.message,
                isFav,
                FavoriteClickHandler(1, viewModel)
            )
        }
    }

    @Composable
    override fun invoke() = renderItem()
}
