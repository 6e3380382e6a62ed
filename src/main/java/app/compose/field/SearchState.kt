/*
 * Holds a searchable selection as Compose state, with selectedItems starting as a copy of
 * snapshot. The two derived states read it through SearchFilterLambda and recompute when any state
 * they read changes.
 */
package app.compose.field

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList

class SearchState(val snapshot: List<Any?>, allItems: List<Any?>, val filterFn: (String, List<Any?>) -> List<Any?>) {
    val queryState = mutableStateOf("")
    var query by queryState
    var visible by mutableStateOf(false)
    var mode by mutableStateOf(SearchMode.Preview)
    val selectedItems = snapshot.toMutableStateList()
    val items = mutableStateOf(allItems)
    /**
     * With 30 items, mode Preview and an empty query this gives the first 18; after showAll, all
     * 30; any non-empty query passes every item to filterFn, whatever the mode.
     */
    val filteredItems = derivedStateOf(SearchFilterLambda(this, 1))
    val hasChanges = derivedStateOf(SearchFilterLambda(this, 0))

    fun getSelectionSnapshot(): List<Any?> { return selectedItems.toList() }

    @JvmName("updateVisible")
    fun setVisible(value: Boolean) { visible = value }

    fun onSearchChanged(text: String) { query = text }

    /** Shows every item instead of the first ones. */
    fun showAll() { SearchFilterLambda(this, 2)() }

    /**
     * Unknown items are appended to items. Selecting inserts at index 0.
     */
    fun toggleItem(item: Any?) { if(!items.value.contains(item)) { items.value=items.value+listOf(item) }; if(selectedItems.contains(item)) { selectedItems.remove(item) } else { selectedItems.add(0, item) } }
}
