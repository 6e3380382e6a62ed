package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.compiled.LayoutPolicies

/** Row's measure policy, under the name compiled-form code uses (not a library class). */
object l1_2 {
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        LayoutPolicies.row(arrangement, alignment, composer)
}
