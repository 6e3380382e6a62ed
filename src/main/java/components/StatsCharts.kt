package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.seltaria.stats.PieCenterLabel
import app.seltaria.stats.StatsPieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData

/** The stats pie and its centre label in the call form compiled-form code uses. */
object StatsCharts {
    /** The stats pie; [onSelected] gets the tapped slice's entry. */
    @Suppress("UNCHECKED_CAST")
    fun pie(data: PieData, modifier: Modifier?, onSelected: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { StatsPieChart(data, modifier ?: Modifier, onSelected as ((Entry) -> Unit)?) }

    /** The label in the middle of the pie. */
    fun centerLabel(name: String, percent: String, records: String, composer: Composer, changed: Int) =
        composer.compose { PieCenterLabel(name, percent, records) }
}
