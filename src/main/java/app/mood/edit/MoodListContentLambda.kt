/*
 * Lays out one chip per emotion or per trigger of a mood. Each chip forwards clicks to
 * onItemSelected.
 */
package app.mood.edit

import androidx.compose.runtime.Composable
import app.compose.chip.MoodChip
import app.compose.item.ChipContentLambda
import app.models.UserMood

class MoodListContentLambda(
    val mood: UserMood,
    val onItemSelected: (Any) -> Unit,
    val kind: Int,
) {
    @Composable
    operator fun invoke() = when (kind) {
        // Kind 0 iterates emotions and any other kind triggers. An empty list draws no chips.
        0 -> mood.emotions.forEach { emotion ->
            MoodChip(4) { ChipContentLambda(22, emotion, onItemSelected)() }
        }
        else -> mood.triggers.forEach { trigger ->
            MoodChip(4) { ChipContentLambda(23, trigger, onItemSelected)() }
        }
    }
}
