package app.seltaria.stats

import com.github.mikephil.charting.data.Entry

/**
 * Both kinds forward the selected chart entry unchanged to viewModel.
 */
class ChartEntrySelectedRef(private val kind: Int, private val viewModel: StatsViewModel) : (Entry) -> Unit {
    override fun invoke(entry: Entry) {
        when (kind) {
            0 -> viewModel.onChartEntrySelected(entry)
            else -> viewModel.onChartEntrySelected(entry)
        }
    }

}
