package handlers

import app.seltaria.stats.StatsTab
import app.seltaria.stats.TriggerStatsViewModel

/** The stats tab chosen: the view model shows it. */
class SelectionHandler(private val kind: Int, private val viewModel: TriggerStatsViewModel) : (StatsTab) -> Unit {
    override fun invoke(tab: StatsTab) {
        viewModel.reload(tab)
    }
}
