/*
 * Fills a lazy list with the selected items, where each item is wrapped in a tappable box that
 * removes it.
 */
package content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The selected items in a row; each shows through [itemContent], and a tap removes it. */
@Suppress("UNCHECKED_CAST")
class SelectedItemsContent(
    private val selected: List<*>,
    private val onRemove: Function1<*, *>,
    private val itemContent: Function4<*, *, *, *, *>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each entry of selected becomes one lazy item. A tap anywhere on its box passes that item
        // to onRemove, and itemContent draws it with the item scope and the item, cast at call
        // time.
        scope.items(selected) { item ->
            Box(Modifier.clickable { (onRemove as (Any?) -> Any?)(item) }) {
                (itemContent as (Any?, Any?, Composer, Int) -> Any?)(this@items, item, currentComposer, 0)
            }
        }
    }
}
