// Stand-ins for compose-foundation's lazy-layout internals that the copied
// app.support.PlaceLayoutFunction kind 1 fills (an interval of the item list, its key function and
// NearestRangeKeyIndexMap's key array).
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package lazylayout

import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey

/** An interval of the item list: its start index, size and content. */
class Interval(val startIndex: Int, val size: Int, val content: Any?)

/** An interval's content: its key function. */
fun interface IntervalContent {
    fun getKey(): ((Int) -> Any)?
}

/** The keys of the indices from [first] on. */
class NearestRangeKeys(val keys: Array<Any?>, val first: Int)

/** The key of an item without one. */
fun defaultLazyKey(index: Int): Any = getDefaultLazyLayoutKey(index)
