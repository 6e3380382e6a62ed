package app.assistant3

import app.compose.StateReader
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListState

// Moves the message list to its last message once there is at least one
internal class PagerSyncJob(
    private val listState: LazyListState,
    private val uiState: State<*>
) {
    /**
     * Scrolls to the last chat message; nothing scrolls while the chat is empty.
     */
    suspend fun sync() {
        if (StateReader.uiStateOf(uiState).assistantChatMessages.lastIndex != -1) {
            val lastViewedIndex =
                (uiState.value as AssistantUiState).assistantChatMessages.lastIndex
            listState.animateScrollToItem(lastViewedIndex)
        }
    }
}
