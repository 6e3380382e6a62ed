package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.seltaria.stats.EmotionIndicators
import app.seltaria.stats.PieCenterLabel
import app.seltaria.stats.StatsPieChart
import app.seltaria.stats.TriggerIndicators
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData

/** The stats pie, its centre label and the indicator lists in the call form compiled-form code uses. */
object StatsCharts {
    /** The stats pie; [onSelected] gets the tapped slice's entry. */
    @Suppress("UNCHECKED_CAST")
    fun pie(data: PieData, modifier: Modifier?, onSelected: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { StatsPieChart(data, modifier ?: Modifier, onSelected as ((Entry) -> Unit)?) }

    /** The label in the middle of the pie. */
    fun centerLabel(name: String, percent: String, records: String, composer: Composer, changed: Int) =
        composer.compose { PieCenterLabel(name, percent, records) }

    /** The emotions' indicator list under [name]. */
    fun emotionIndicators(name: String, items: List<Pair<Any, Int>>, composer: Composer, changed: Int) =
        composer.compose { EmotionIndicators(name, items) }

    /** The triggers' indicator list under [name]. */
    fun triggerIndicators(name: String, items: List<Pair<Any, Int>>, composer: Composer, changed: Int) =
        composer.compose { TriggerIndicators(name, items) }
}
