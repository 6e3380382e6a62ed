package w

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.ui.unit.Density

/** Window insets, under the name compiled code casts to. */
typealias t1_2 = WindowInsets

/** [insets] as padding values at [density]. */
fun r0_2(insets: WindowInsets, density: Density): PaddingValues = insets.asPaddingValues(density)
