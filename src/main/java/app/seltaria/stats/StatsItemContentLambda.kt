/*
 * Renders a single stats row from a pair of item and count, choosing the row composable by kind.
 */
package app.seltaria.stats

import androidx.compose.runtime.Composable
import app.models.Emotion
import app.models.Trigger
import app.theme.FamilyColors

class StatsItemContentLambda(private val entry: Pair<Any, Int>, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // kind 0 shows an emotion with its family color, every other kind a trigger
        when (kind) {
            0 -> {
                // With kind 0 the first value must be an Emotion, or this cast throws
                // ClassCastException.
                val emotion = entry.first as Emotion
                // Name, count and family color go in that order.
                EmotionStatRow(
                    emotion.name,
                    entry.second,
                    FamilyColors.familyColor(emotion.family),
                )
            }

            else -> TriggerStatRow(
                entry.second,
                (entry.first as Trigger).name,
            )
        }
    }

}
