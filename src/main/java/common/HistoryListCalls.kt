package common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.compose.field.FieldRows

/** The history's list pieces in the call form their compiled callers use. */
object HistoryListCalls {
    /** The items, each tapped away. */
    fun ListContent(items: List<Any>, onDelete: (Any) -> Unit, composer: Composer, changed: Int) = FieldRows.removableItems(items, onDelete, composer, changed)

    /** An item's box. */
    @Suppress("UNCHECKED_CAST")
    fun ItemContainer(modifier: Modifier, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { Box(modifier) { (content as (Composer, Int) -> Unit)(currentComposer, 0) } }
}
