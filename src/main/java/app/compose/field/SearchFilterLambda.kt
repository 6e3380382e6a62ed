package app.compose.field

/**
 * Kind 0 tells whether the selection differs from the snapshot, kind 1 gives the visible items,
 * any other kind switches the list to show all items.
 */
class SearchFilterLambda(private val state: SearchState, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Compares only the last elements. An empty snapshot with a non-empty selection throws
            // NoSuchElementException.
            0 -> state.selectedItems.isNotEmpty() && state.selectedItems.last() != state.snapshot.last()
            1 -> {
                val items = state.items
                val count = when (state.mode) {
                    SearchMode.Hidden -> 0
                    // Preview caps the list at 18. With 40 items, only the first 18 are kept, and
                    // the query then filters just those.
                    SearchMode.Preview -> 18
                    SearchMode.All -> Int.MAX_VALUE
                }
                val filteredItems = items.take(count)
                when {
                    state.query.isNotEmpty() -> state.filterFn(state.query, filteredItems)
                    else -> filteredItems
                }
            }
            else -> {
                state.mode = SearchMode.All
                Unit
            }
        }
    }
}
