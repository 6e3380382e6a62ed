package app.compose.field

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList

class SearchState(val snapshot: List<Any?>, allItems: List<Any?>, val filterFn: (String, List<Any?>) -> List<Any?>) {
    var query by mutableStateOf("")
    var visible by mutableStateOf(false)
    var mode by mutableStateOf(SearchMode.Preview)
    /**
     * Starts equal to snapshot, so hasChanges is false initially.
     */
    val selectedItems = snapshot.toMutableStateList()
    var items by mutableStateOf(allItems)
    val filteredItems = derivedStateOf(SearchFilterLambda(this, 1))
    val hasChanges = derivedStateOf(SearchFilterLambda(this, 0))

    fun getSelectionSnapshot(): List<Any?> { return selectedItems.toList() }

    /**
     * Unknown items are appended to items. Selecting inserts at index 0, so last(), which
     * hasChanges reads, moves only on removal or from empty.
     */
    fun toggleItem(item: Any?) { if(!items.contains(item)) { items=items+listOf(item) }; if(selectedItems.contains(item)) { selectedItems.remove(item) } else { selectedItems.add(0, item) } }
}
