/*
 * Serves as one of two callbacks, chosen by kind through the two public constructors. Kind 0 is
 * the placement block for ContentMeasurePolicy and places each measured child at the offset its
 * alignment gives inside the layout box. Kind 1 runs once per lazylayout interval. For every item
 * index that lies both in the requested range and in that interval, it records the item's key in
 * keyToIndex and in the NearestRangeKeys key array.
 */
package app.support

import kotlin.math.max
import kotlin.math.min
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.IntOffset

class PlaceLayoutFunction private constructor(val kind: Int, val startIndex: Int, val endIndex: Int, val data: Any, val owner: Any) : Function1<Any?, Any?> {
    constructor(startIndex: Int, endIndex: Int, keyToIndex: HashMap<Any, Int>, keyIndexMap: lazylayout.NearestRangeKeys) : this(
        1,
        startIndex,
        endIndex,
        keyToIndex,
        keyIndexMap
    )

    constructor(placeables: Array<Placeable?>, policy: ContentMeasurePolicy, startIndex: Int, endIndex: Int) : this(
        0,
        startIndex,
        endIndex,
        placeables,
        policy
    )

    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val placeables = data as Array<Placeable?>
                val policy = owner as ContentMeasurePolicy
                // Each placeable is aligned inside the layout size given by startIndex x endIndex.
                for (placeable in placeables) {
                    if (placeable == null) continue
                    val alignment = policy.state.contentAlignment
                    val size = geometry.packInts(placeable.width, placeable.height)
                    val space = geometry.packInts(startIndex, endIndex)
                    val offset = alignment.alignPacked(size, space, LayoutDirection.Ltr)
                    // The packed offset keeps x in the upper 32 bits, so shifting right by 32
                    // yields x, and packedY reads the lower half.
                    CurrentPlacement.place(placeable, (offset shr 32).toInt(), IntOffset.packedY(offset), 0.0f)
                }
                return Unit
            }
        }
        val interval = arg as lazylayout.Interval
        val key = (interval.content as lazylayout.IntervalContent).getKey()
        val startOffset = interval.startIndex
        val keyToIndex = data as HashMap<Any, Int>
        val keyIndexMap = owner as lazylayout.NearestRangeKeys
        // Visits only the overlap of the requested range and the interval's own indices; for
        // example, range 5..20 and an interval starting at 10 with size 4 visit 10..13. When they
        // don't overlap, the range is empty and nothing is recorded.
        for (index in max(startIndex, startOffset)..min(endIndex, interval.size + startOffset - 1)) {
            // The key function gets the position within the interval, and when there is no key
            // function, the default key for the absolute index is used.
            val itemKey = key?.let { (it)(index - startOffset) } ?: lazylayout.defaultLazyKey(index)
            keyToIndex[itemKey] = index
            // Slots in keys are offset by first, so index must be at least first.
            keyIndexMap.keys[index - keyIndexMap.first] = itemKey
        }
        return Unit
    }
}
