package handlers

import app.seltaria.stats.StatsTab
import app.seltaria.stats.StatsViewModel

/** The stats tab chosen: the view model shows it. */
class SelectionHandler(private val kind: Int, private val viewModel: StatsViewModel) : (StatsTab) -> Unit {
    override fun invoke(tab: StatsTab) {
        viewModel.reload(tab)
    }
}
