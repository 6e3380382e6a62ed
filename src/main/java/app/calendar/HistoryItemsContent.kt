/*
 * Draws one row of a lazy history list for the given index, picking the layout by variant. Variant
 * 0 shows the item as a HistoryMoodItems row. Any other variant shows it as a MoodCardState card
 * inside an animated container.
 */
package app.calendar

import app.compose.field.MoodCardState
import app.ui.lambdas.UiLambda
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import common.HistoryListCalls
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import util.ComposeUtils

class HistoryItemsContent(
    val variant: Int,
    val items: List<Any>,
    val itemContent: (Any) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * items[index] throws if the index is out of range.
     */
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (variant) {
            // The cast throws if the list holds items of another type than the variant expects.
            0 -> HistoryRows.itemRow(items[index] as HistoryMoodItems, itemContent, composer, 8)
            else -> HistoryListCalls.ItemContainer(
                LazyItems.animateItem(
                    item,
                    Modifier.padding(16.dp)
                ),
                ComposeUtils.composableLambda(composer, -750377514, UiLambda(21, items[index] as MoodCardState, itemContent)),
                composer,
                48,
                0
            )
        }
    }
}
