package m1

import androidx.compose.ui.layout.Placeable

// Layout measuring types under the names compiled code declares them by.

typealias f1_2 = androidx.compose.ui.layout.SubcomposeMeasureScope

typealias g0 = androidx.compose.ui.layout.Measurable

typealias k0_2 = androidx.compose.ui.layout.MeasureScope

typealias i0_2 = androidx.compose.ui.layout.MeasureResult

/**
 * A measure policy in compiled form (not a class of the library): a, b, c and e answer the
 * intrinsic sizes, d measures the children under packed constraints.
 */
interface h0_2 {
    fun a(scope: o1.v0_2, list: List<g0>, dimension: Int): Int

    fun b(scope: o1.v0_2, list: List<g0>, dimension: Int): Int

    fun c(scope: o1.v0_2, list: List<g0>, dimension: Int): Int

    fun e(scope: o1.v0_2, list: List<g0>, dimension: Int): Int

    fun d(scope: k0_2, list: List<g0>, constraints: Long): i0_2
}

/** Placing in the placement scope a layout block runs in (not a class of the library). */
object u0_2 {
    var scope: Placeable.PlacementScope? = null

    fun b(placeable: Placeable, x: Int, y: Int, zIndex: Float) {
        scope?.run { placeable.place(x, y, zIndex) }
    }
}
