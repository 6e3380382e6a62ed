/*
 * Adapters in the call form the stats pager uses: each takes an explicit Composer and changed ints
 * and runs a real composable through compose. The changed and defaults ints are accepted but not
 * forwarded.
 */
package widgets

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compose
import app.seltaria.stats.EmotionStatsState
import app.seltaria.stats.TriggerStatsState
import com.github.mikephil.charting.data.Entry

/** The stats pages in the call form the stats pager uses. */
object PagerItemForms {
    /**
     * Forwards to the trigger stats tab. onChartSelected receives the tapped chart Entry, and
     * onPremium is called from the tab.
     */
    fun TriggerStatsTab(state: TriggerStatsState, onChartSelected: (Entry) -> Unit, onPremium: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { app.seltaria.stats.TriggerStatsTab(state, onChartSelected, onPremium) }

    /**
     * The same forwarding for the emotion stats tab.
     */
    fun EmotionStatsTab(state: EmotionStatsState, onChartSelected: (Entry) -> Unit, onPremium: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { app.seltaria.stats.EmotionStatsTab(state, onChartSelected, onPremium) }

    /** A list row: its [headline], then its [trailing] part (the favourites' heart). */
    @Suppress("UNCHECKED_CAST")
    fun SlotRow(headline: Any, trailing: Any, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) = composer.compose {
        // The headline sits in a weight(1f) Box, so it takes whatever width the trailing part
        // leaves and keeps the trailing part at the end of the row.
        Row(modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Both slots are cast to (Composer, Int) -> Unit and called with changed 0. A slot of
            // any other shape throws ClassCastException during composition.
            Box(Modifier.weight(1f)) { (headline as (Composer, Int) -> Unit)(currentComposer, 0) }
            (trailing as (Composer, Int) -> Unit)(currentComposer, 0)
        }
    }
}
