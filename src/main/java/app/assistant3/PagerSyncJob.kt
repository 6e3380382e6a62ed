package app.assistant3

import app.compose.StateReader
import runtime.s3_2
import x.b0_2

// Moves the message list to its last message once there is at least one
internal class PagerSyncJob(
    private val listState: b0_2,
    private val uiState: s3_2<*>
) {
    /**
     * Nothing is written when the check returns -1.
     */
    suspend fun sync() {
        if (StateReader.uiStateOf(uiState).assistantChatMessages.lastIndex != -1) {
            val lastViewedIndex =
                (uiState.value as AssistantUiState).assistantChatMessages.lastIndex
            listState.animateScrollToItem(lastViewedIndex)
        }
    }
}
