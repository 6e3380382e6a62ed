package app.onboarding3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.components.Chip
import components.ChipRow
import app.models.Mood

class ActionButtonContent(
    private val data: Mood,
    private val state: MutableState<Mood?>,
    private val onAction: (Mood) -> Unit,
    private val variant: Int,
) {
    @Composable
    fun Content() {
        when (variant) {
            0 -> Chip(
                data.name,
                state.value?.id == data.id,
                true,
                remember(state, data, onAction) {
                    {
                        // The selection is stored before onAction, so the callback already sees
                        // the new value.
                        state.value = data
                        onAction(data)
                    }
                }
            )

            else -> ChipRow(8) { ActionButtonContent(data, state, onAction, 0).Content() }
        }
    }

}
