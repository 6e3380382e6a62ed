// Stand-ins for compose-foundation's lazy-layout internals that the copied
// app.support.PlaceLayoutFunction kind 1 fills (an interval of the item list, its key function and
// NearestRangeKeyIndexMap's key array), under their compiled names.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package y

import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey

/** An interval: its start index (a_2), size (b) and content (c). */
class d_2(val a_2: Int, val b: Int, val c: Any?)

/** An interval's content: its key function. */
fun interface r_2 {
    fun getKey(): ((Int) -> Any)?
}

/** The keys (t) of the indices from u on. */
class r0_2(val t: Array<Any?>, val u: Int)

/** The key of an item without one. */
fun c_2(index: Int): Any = getDefaultLazyLayoutKey(index)
