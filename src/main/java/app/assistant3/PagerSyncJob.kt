package app.assistant3

import app.compose.StateReader
import app.assistant3.ListIndex as x1_2
import runtime.s3_2
import x.b0_2

// Moves the message list to its last message once there is at least one
internal class PagerSyncJob(
    private val preferences: b0_2,
    private val stateFlow: s3_2<*>
) {
    /**
     * Nothing is written when the check returns -1.
     */
    suspend fun sync() {
        if (x1_2.Y(StateReader.uiStateOf(stateFlow).assistantChatMessages) != -1) {
            val lastViewedIndex = x1_2.Y(
                (stateFlow.value as AssistantUiState).assistantChatMessages
            )
            b0_2.g(preferences, lastViewedIndex)
        }
    }
}
