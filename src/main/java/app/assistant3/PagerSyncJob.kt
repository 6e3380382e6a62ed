package app.assistant3

import androidx.compose.foundation.lazy.LazyListState as b0_2
import androidx.compose.runtime.State
import app.compose.StateReader

// Moves the message list to its last message once there is at least one
internal class PagerSyncJob(
    private val preferences: b0_2,
    private val stateFlow: State<*>
) {
    /**
     * Nothing is written when the check returns -1.
     */
    suspend fun sync() {
        if (StateReader.uiStateOf(stateFlow).assistantChatMessages.lastIndex != -1) {
            val lastViewedIndex = (stateFlow.value as AssistantUiState).assistantChatMessages.lastIndex
            preferences.animateScrollToItem(lastViewedIndex)
        }
    }
}
