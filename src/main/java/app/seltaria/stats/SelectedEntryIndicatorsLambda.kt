/*
 * Renders one Indicator per entry inside a column, each scaled against the shared max value. Kind
 * 0 treats each entry's first value as an Emotion, labelled by name and colored by its family; any
 * other kind treats it as a Trigger, drawn in the fixed trigger color.
 */
package app.seltaria.stats

import androidx.compose.runtime.Composable
import components.Indicator
import app.models.Emotion
import app.models.Trigger
import app.theme.FamilyColors
import app.theme.Palette
import androidx.compose.foundation.layout.ColumnScope

class SelectedEntryIndicatorsLambda(private val entries: List<Pair<Any, Int>>, private val max: Int, private val kind: Int) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        when (kind) {
            0 -> for (entry in entries) {
                // Kind 0 needs every first value to be an Emotion, or this cast throws
                // ClassCastException.
                val emotion = entry.first as Emotion
                Indicator(
                    entry.second,
                    max,
                    FamilyColors.familyColor(emotion.family),
                    0f,
                    0f,
                    emotion.name,
                )
            }

            else -> for (entry in entries) {
                // The same cast rule holds here: each first value must be a Trigger.
                Indicator(
                    entry.second,
                    max,
                    Palette.triggerColor,
                    0f,
                    0f,
                    (entry.first as Trigger).name,
                )
            }
        }
    }

}
