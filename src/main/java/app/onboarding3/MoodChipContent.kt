/*
 * Draws one mood as a selectable chip. Variant 0 renders the chip itself, and any other variant
 * puts a variant-0 instance of the same mood inside ChipRow(8), so the click handling lives in one
 * place.
 */
package app.onboarding3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.components.Chip
import components.ChipRow
import app.models.Mood

class MoodChipContent(
    private val mood: Mood,
    private val selection: MutableState<Mood?>,
    private val onSelect: (Mood) -> Unit,
    private val variant: Int,
) {
    @Composable
    fun Content() {
        when (variant) {
            // Selection is compared by id, so a different Mood object with the same id still shows
            // as selected. The remembered click lambda is rebuilt only when selection, mood or
            // onSelect change.
            0 -> Chip(
                mood.name,
                selection.value?.id == mood.id,
                true,
                remember(selection, mood, onSelect) {
                    {
                        // The selection is stored before onSelect, so the callback already sees
                        // the new value.
                        selection.value = mood
                        onSelect(mood)
                    }
                }
            )

            else -> ChipRow(8) { MoodChipContent(mood, selection, onSelect, 0).Content() }
        }
    }

}
