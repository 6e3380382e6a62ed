package app.compose

import androidx.compose.runtime.State
import app.assistant3.AssistantUiState

/** Reads the assistant screen's state out of the State the screen holds. */
object StateReader {
    fun uiStateOf(state: State<*>): AssistantUiState = state.value as AssistantUiState
}
