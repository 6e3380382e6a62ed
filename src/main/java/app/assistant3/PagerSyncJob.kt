package app.assistant3

import app.compose.StateReader
import app.assistant3.ListIndex as x1_2
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListState

// Moves the message list to its last message once there is at least one
internal class PagerSyncJob(
    private val preferences: LazyListState,
    private val stateFlow: State<*>
) {
    /**
     * Nothing is written when the check returns -1.
     */
    suspend fun sync() {
        if (x1_2.Y(StateReader.uiStateOf(stateFlow).assistantChatMessages) != -1) {
            val lastViewedIndex = x1_2.Y(
                (stateFlow.value as AssistantUiState).assistantChatMessages
            )
            LazyListState.g(preferences, lastViewedIndex)
        }
    }
}
