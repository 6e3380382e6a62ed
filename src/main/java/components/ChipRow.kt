/*
 * Lays out chips in a vertically centred row with fixed gaps, and offers that row to compiled-form
 * callers through Containers.container.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.compose.compose

/** A row of chips, [spacing] dp apart. */
@Composable
fun ChipRow(spacing: Int, content: @Composable () -> Unit) {
    // spacedBy puts the gap only between neighbours, never at the ends, so three chips at spacing
    // 8 get two 8 dp gaps.
    Row(horizontalArrangement = Arrangement.spacedBy(spacing.dp), verticalAlignment = Alignment.CenterVertically) {
        content()
    }
}

/** [ChipRow] in the call form compiled-form code uses. */
object Containers {
    /**
     * The compiled-form content runs inside the row with the current composer and 0 changed flags.
     */
    fun container(spacing: Int, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { ChipRow(spacing) { content(currentComposer, 0) } }
}
