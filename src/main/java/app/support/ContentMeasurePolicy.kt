/*
 * Measures the children of a content-transition container. Every child gets the incoming
 * constraints, and children marked measureFirst through RowHolder parent data are measured in an
 * earlier pass. The layout takes the largest child width and the largest child height, and
 * PlaceLayoutFunction then aligns each child inside that box using the state's contentAlignment.
 * The resulting size is also written to the shared state's measuredSize, so readers of that state
 * see the size from the latest measure pass. Intrinsic queries pass kinds 0 to 3 to
 * IntrinsicMeasureMapper.
 */
package app.support

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.IntrinsicMeasureScope

class ContentMeasurePolicy(val state: ContentTransitionScope) : CompiledMeasurePolicy {
    /**
     * Each intrinsic query maps the children through IntrinsicMeasureMapper and takes the largest
     * result, giving 0 when that is null.
     */
    override fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, list: List<Measurable>, dimension: Int): Int =
        list.asSequence().map(IntrinsicMeasureMapper(dimension, 3)).filterNotNull().maxOrNull() ?: 0

    override fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, list: List<Measurable>, dimension: Int): Int =
        list.asSequence().map(IntrinsicMeasureMapper(dimension, 2)).filterNotNull().maxOrNull() ?: 0

    /**
     * Minimum intrinsics also take the largest child value, so the result covers the child with
     * the biggest minimum; for example, children reporting 10 and 40 give 40.
     */
    override fun minIntrinsicHeight(scope: IntrinsicMeasureScope, list: List<Measurable>, dimension: Int): Int =
        list.asSequence().map(IntrinsicMeasureMapper(dimension, 1)).filterNotNull().maxOrNull() ?: 0

    override fun minIntrinsicWidth(scope: IntrinsicMeasureScope, list: List<Measurable>, dimension: Int): Int =
        list.asSequence().map(IntrinsicMeasureMapper(dimension, 0)).filterNotNull().maxOrNull() ?: 0

    override fun measure(scope: MeasureScope, list: List<Measurable>, constraints: Long): MeasureResult {
        val size = list.size
        // Slots stay null until measured, and the two passes below fill every slot before the size
        // scans read them.
        val placeables = arrayOfNulls<Placeable>(size)
        // Children flagged in their parent data are measured before the rest.
        for (index in 0 until list.size) {
            val measurable = list[index]
            val parentData = measurable.parentData
            if ((parentData as? RowHolder)?.measureFirst == true) {
                placeables[index] = measurable.measure(constraints)
            }
        }
        for (index in 0 until list.size) {
            val measurable = list[index]
            val placeable = placeables[index]
            // Children already measured in the first pass are left alone, so no child is measured
            // twice.
            if (placeable == null) placeables[index] = measurable.measure(constraints) else placeable
        }
        // Keeps the earliest placeable on ties because the comparison is strict; for example,
        // widths 30, 50, 50 pick the second child. An empty list gives null and so a width of 0.
        val widest = if (size == 0) {
            null
        } else {
            var candidate = placeables[0]
            val lastIndex = placeables.lastIndex
            if (lastIndex != 0) {
                var maxWidth = candidate?.width ?: 0
                for (index in 1..lastIndex) {
                    val next = placeables[index]
                    val nextWidth = next?.width ?: 0
                    if (maxWidth < nextWidth) {
                        candidate = next
                        maxWidth = nextWidth
                    }
                }
            }
            candidate
        }
        val width = widest?.width ?: 0
        // The height scan runs independently of the width scan, so the two may come from different
        // children; for example, children of 50x10 and 20x40 give a 50x40 layout.
        val tallest = if (size == 0) {
            null
        } else {
            var candidate = placeables[0]
            val lastIndex = placeables.lastIndex
            if (lastIndex != 0) {
                var maxHeight = candidate?.height ?: 0
                for (index in 1..lastIndex) {
                    val next = placeables[index]
                    val nextHeight = next?.height ?: 0
                    if (maxHeight < nextHeight) {
                        candidate = next
                        maxHeight = nextHeight
                    }
                }
            }
            candidate
        }
        val height = tallest?.height ?: 0
        val packedSize = geometry.packInts(width, height)
        // The size is written during measure, before placement, so observers of the state see the
        // size this pass reports.
        state.measuredSize.value = geometry.unpackIntSize(packedSize)
        // The chosen width and height become the placement box, which PlaceLayoutFunction receives
        // as startIndex and endIndex.
        return scope.layoutWith(width, height, emptyMap(), PlaceLayoutFunction(placeables, this, width, height))
    }
}
