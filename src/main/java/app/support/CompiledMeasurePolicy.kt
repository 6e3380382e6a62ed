package app.support

import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/**
 * A measure policy in compiled form (not a class of the library): the intrinsic sizes, and
 * [measure] of the children under packed constraints.
 */
interface CompiledMeasurePolicy {
    fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, list: List<Measurable>, dimension: Int): Int

    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, list: List<Measurable>, dimension: Int): Int

    fun minIntrinsicHeight(scope: IntrinsicMeasureScope, list: List<Measurable>, dimension: Int): Int

    fun minIntrinsicWidth(scope: IntrinsicMeasureScope, list: List<Measurable>, dimension: Int): Int

    fun measure(scope: MeasureScope, list: List<Measurable>, constraints: Long): MeasureResult
}

/** Placing in the placement scope a layout block runs in (not a class of the library). */
object CurrentPlacement {
    var scope: Placeable.PlacementScope? = null

    fun place(placeable: Placeable, x: Int, y: Int, zIndex: Float) {
        scope?.run { placeable.place(x, y, zIndex) }
    }
}
