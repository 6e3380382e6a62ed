package f5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.OptionRow
import app.compose.compose
import app.seltaria.stats.PieCenterLabel
import app.seltaria.stats.StatsPieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData

/** Stats and date-sheet pieces in the call form compiled-form code uses. */
object f_2 {
    /** The stats pie; [onSelected] gets the tapped slice's entry. */
    @Suppress("UNCHECKED_CAST")
    fun b(data: PieData, modifier: Modifier?, onSelected: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { StatsPieChart(data, modifier ?: Modifier, onSelected as ((Entry) -> Unit)?) }

    /** The label in the middle of the pie. */
    fun c(name: String, percent: String, records: String, composer: Composer, changed: Int) =
        composer.compose { PieCenterLabel(name, percent, records) }

    /** Analytics properties of one pair. */
    fun R(pair: Pair<String, Any?>): Map<String, Any?> = mapOf(pair)

    /** A State's value. */
    fun s(state: State<*>): Any? = state.value

    /** The add-mood sheet's two choices: the selected day, or today. */
    fun a(date: String, today: String, onDate: () -> Unit, onToday: () -> Unit, composer: Composer, changed: Int) =
        composer.compose {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
                OptionRow(label = date, onClick = onDate)
                OptionRow(label = today, onClick = onToday)
            }
        }
}
