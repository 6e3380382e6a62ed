package app.compose.field

/**
 * Kind 0 tells whether the selection differs from the snapshot, kind 1 gives the visible items,
 * any other kind switches the list to show all items.
 */
class SearchFilterLambda(private val state: SearchState, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // The order of selection does not count.
            0 -> state.selectedItems.toSet() != state.snapshot.toSet()
            1 -> {
                val items = state.items.value
                val count = when (state.mode) {
                    SearchMode.Hidden -> 0
                    // Preview caps the list at 18 while nothing is searched; a query searches all.
                    SearchMode.Preview -> 18
                    SearchMode.All -> Int.MAX_VALUE
                }
                val filteredItems = items.take(count)
                when {
                    state.query.isNotEmpty() -> state.filterFn(state.query, items)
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
