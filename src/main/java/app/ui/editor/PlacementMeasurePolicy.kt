/*
 * Measure policy that places each child at a rectangle read from a lambda on every measure pass.
 * The rectangle at index i sizes and positions measurable i, so the list must not be longer than
 * measurables. A null entry leaves that child unmeasured and unplaced, and a null list places
 * nothing. The layout always takes the incoming maximum width and height.
 */
package app.ui.editor

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class PlacementMeasurePolicy(
    private val placements: () -> List<Rect?>?,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placements = this@PlacementMeasurePolicy.placements.invoke()
        val placed = placements?.mapIndexed { index, bounds ->
            if (bounds != null) {
                val measurable = measurables[index]
                // The size is floored. For example, left 10.4 and right 50.9 give width 40, so the
                // child can be smaller than the rectangle but never larger. Each rectangle needs a
                // non-negative width and height to form valid Constraints.
                val width = Math.floor((bounds.right - bounds.left).toDouble()).toInt()
                val height = Math.floor((bounds.bottom - bounds.top).toDouble()).toInt()
                val placeable = measurable.measure(
                    Constraints(
                        minWidth = 0,
                        maxWidth = width,
                        minHeight = 0,
                        maxHeight = height,
                    )
                )
                // The position is rounded instead: a left of 10.4 gives x 10, and 10.6 gives 11.
                val offset = IntOffset(bounds.left.roundToInt(), bounds.top.roundToInt())
                Pair(placeable, offset)
            } else {
                null
            }
        }?.filterNotNull()
        return layout(constraints.maxWidth, constraints.maxHeight) {
            placed?.forEach { (placeable, offset) -> placeable.place(offset) }
        }
    }
}
