package app.compose.item

import androidx.compose.runtime.Composable
import app.components.Chip
import app.components.ColorChip
import app.models.Emotion
import app.models.Trigger
import app.theme.FamilyColors

/** A chosen emotion (kind 22) or trigger (other kinds) of a check-in; tapping it hands it to [onClick]. */
class ChipContentLambda(private val kind: Int, private val item: Any, private val onClick: (Any) -> Unit) {
    @Composable
    operator fun invoke() = when (kind) {
        22 -> {
            val emotion = item as Emotion
            ColorChip(emotion.name, FamilyColors.familyColor(emotion.family), true, { onClick(emotion) })
        }
        else -> Chip((item as Trigger).name, true, onClick = { onClick(item) })
    }
}
