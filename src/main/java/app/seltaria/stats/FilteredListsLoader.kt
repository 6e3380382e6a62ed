package app.seltaria.stats

// trigger tab (all / good / bad counts)
class FilteredListsLoader(
    private val triggerIndex: Int,
    private val viewModel: TriggerStatsViewModel,
    private val allEntries: List<DailyRecord>
) {
    suspend fun load(): TriggerStatsState {
        val allTab = viewModel.analyzeEntries("", allEntries)
        val goodEntries = viewModel.analyzeEntries("good", allEntries)
        val badEntries = viewModel.analyzeEntries("bad", allEntries)
        val categorized = viewModel.groupTriggers(allEntries)
        // Throws IndexOutOfBoundsException when triggerIndex is outside the grouped list.
        val triggersForSelected = categorized[triggerIndex].second
        // Counts each trigger's occurrences, highest first; equal counts keep first-seen order
        // because the sort is stable.
        val selectedCounts = triggersForSelected.groupBy { it }.map { Pair(it.key, it.value.size) }.sortedByDescending {
            it.second
        }
        val monthlyStats = viewModel.computeStats(triggerIndex, categorized, allEntries)
        return TriggerStatsState(
            selectedEntry = triggerIndex,
            allTriggers = allTab,
            goodTriggers = goodEntries,
            badTriggers = badEntries,
            selectedTriggerCounts = selectedCounts,
            stats = monthlyStats
        )
    }
}
