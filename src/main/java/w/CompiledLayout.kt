package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.compose.compiled.LayoutPolicies

// Layout types and helpers under the names compiled-form code uses.

typealias a0_2 = ColumnScope

typealias e1_2 = PaddingValues

/** PaddingValues from four sizes in dp. */
fun f1_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Column's measure policy. */
object z_2 {
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        LayoutPolicies.column(arrangement, alignment, composer)
}

/** Arrangements. */
object k_2 {
    val c: Arrangement.Vertical = Arrangement.Top

    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
