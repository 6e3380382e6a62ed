package columns

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.compose.compiled.LayoutPolicies

/** A Column's measure policy, for compiled-form code that emits the column itself. */
object ColumnPolicies {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        LayoutPolicies.column(arrangement, alignment, composer)
}

object Spacings {
    /** Children [space] dp apart. */
    fun spaced(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
