package widgets

import androidx.compose.runtime.Composer
import app.compose.compose
import app.seltaria.stats.EmotionStatsState
import app.seltaria.stats.TriggerStatsState
import com.github.mikephil.charting.data.Entry

/** The stats pages in the call form the stats pager uses. */
object ChatScriptBuilder {
    fun TriggerStatsTab(state: TriggerStatsState, onChartSelected: (Entry) -> Unit, onPremium: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { app.seltaria.stats.TriggerStatsTab(state, onChartSelected, onPremium) }

    fun EmotionStatsTab(state: EmotionStatsState, onChartSelected: (Entry) -> Unit, onPremium: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { app.seltaria.stats.EmotionStatsTab(state, onChartSelected, onPremium) }
}
