package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.compiled.LayoutPolicies

// Row and Box pieces under the names compiled-form code uses.

typealias m1_2 = RowScope

/** Row's measure policy; the rows here are centred vertically. */
object k0_2 {
    fun c(arrangement: Arrangement.Horizontal, alignment: Int, composer: Composer): MeasurePolicy =
        LayoutPolicies.row(arrangement, Alignment.CenterVertically, composer)
}

/** The scope a row's content runs in. */
object m0_2 {
    val a: RowScope get() = b6.Scopes.row()
}

/** Box's measure policy. */
object t_2 {
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        LayoutPolicies.box(alignment, propagateMinConstraints, composer)
}
