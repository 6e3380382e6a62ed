package layout

import androidx.compose.foundation.layout.Arrangement as ComposeArrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.compose.compiled.LayoutPolicies

/** Arrangements under the names compiled-form layouts read them by. */
object Arrangement {
    val start: ComposeArrangement.Horizontal = ComposeArrangement.Start

    fun spacedBy(space: Int): ComposeArrangement.HorizontalOrVertical = ComposeArrangement.spacedBy(space.dp)
}

/** A Row's measure policy, for compiled-form code that emits the row itself. */
object Rows {
    fun rowMeasurePolicy(arrangement: ComposeArrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        LayoutPolicies.row(arrangement, alignment, composer)
}
