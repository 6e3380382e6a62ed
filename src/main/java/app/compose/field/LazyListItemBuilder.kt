/*
 * Serves as a list callback that either fills a LazyListScope or maps an index to a row. Kind 6,
 * which the secondary constructor sets, treats the argument as a scope and emits history periods;
 * any other kind treats it as an index and returns itemContent applied to that item.
 */
package app.compose.field

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.history.HistoryItemRow
import app.calendar.HistoryPeriod
import app.history.HistoryPeriodHeader
import app.ui.lists.ListLambdas

class LazyListItemBuilder(private val kind: Int, private val items: List<Any?>, private val itemContent: (Any?) -> Any?) : (Any?) -> Any? {
    constructor(itemContent: (Any?) -> Any?, items: List<Any?>) : this(6, items, itemContent)

    fun getItem(i: Int): Any? { return itemContent(items[i]) }

    // Adds a sticky date header and the entries of each history period.
    @OptIn(ExperimentalFoundationApi::class)
    fun buildLazyContent(scope: LazyListScope) {
        for (i in items.indices) {
            val group = items[i] as HistoryPeriod
            val groupDate = group.date
            val groupItems = group.items
            // Each period's date keys its sticky header, so two periods with the same date would
            // give duplicate keys, which lazy lists reject.
            scope.stickyHeader(key = groupDate) { HistoryPeriodHeader(group) }
            scope.items(groupItems, key = ListLambdas.itemKey, contentType = ListLambdas.itemContentType) { item ->
                HistoryItemRow(item, itemContent)
            }
        }
    }

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            6 -> { buildLazyContent(arg as LazyListScope); Unit }
            else -> getItem((arg as Number).toInt())
        }
    }
}
