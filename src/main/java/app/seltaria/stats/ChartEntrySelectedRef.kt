package app.seltaria.stats

import com.github.mikephil.charting.data.Entry

/**
 * Both kinds forward the selected chart entry unchanged to receiver.
 */
class ChartEntrySelectedRef(private val kind: Int, private val receiver: TriggerStatsViewModel) : (Entry) -> Unit {
    override fun invoke(entry: Entry) {
        when (kind) {
            0 -> receiver.onChartEntrySelected(entry)
            else -> receiver.onChartEntrySelected(entry)
        }
    }

}
