/*
 * Builds the trigger tab's state by asking the view model for three analyses of all entries, then
 * counting triggers in the selected group and attaching the view model's chart stats for that
 * index.
 */
package app.seltaria.stats

import app.models.UserMood

// trigger tab (all / good / bad counts)
class TriggerTabLoader(
    private val triggerIndex: Int,
    private val viewModel: StatsViewModel,
    private val allEntries: List<UserMood>
) {
    suspend fun load(): TriggerStatsState {
        // The three analyses differ only in the string argument and go to topTriggers,
        // feelGoodTriggers and feelBadTriggers in turn.
        val allTab = viewModel.analyzeEntries("", allEntries)
        val goodEntries = viewModel.analyzeEntries("good", allEntries)
        val badEntries = viewModel.analyzeEntries("bad", allEntries)
        val categorized = viewModel.groupTriggers(allEntries)
        val triggersForSelected = categorized[triggerIndex].second
        // Counts repeats of each trigger in the selected group, highest first; e.g. [x, y, x]
        // becomes [(x,2),(y,1)].
        val selectedCounts = triggersForSelected.groupBy { it }.map { Pair(it.key, it.value.size) }.sortedByDescending {
            it.second
        }
        val monthlyStats = viewModel.computeStats(triggerIndex, categorized, allEntries)
        return TriggerStatsState(
            selectedEntry = triggerIndex,
            topTriggers = allTab,
            feelGoodTriggers = goodEntries,
            feelBadTriggers = badEntries,
            triggersIndicators = selectedCounts,
            innerChartValue = monthlyStats
        )
    }
}
