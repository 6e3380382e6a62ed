package app.seltaria.stats

import app.models.Trigger

/**
 * selectedEntry indexes the pie slices, and without innerChartValue chart taps change nothing.
 */
data class TriggerStatsState(
    val selectedEntry: Int = 0,
    val topTriggers: List<Pair<Trigger, Int>> = emptyList(),
    val feelGoodTriggers: List<Pair<Trigger, Int>> = emptyList(),
    val feelBadTriggers: List<Pair<Trigger, Int>> = emptyList(),
    val triggersIndicators: List<Pair<Trigger, Int>> = emptyList(),
    val innerChartValue: InnerChartValue? = null,
) {
    /** The state as the week's loader builds it. */
    constructor(
        allTriggers: List<Pair<Trigger, Int>>,
        goodTriggers: List<Pair<Trigger, Int>>,
        badTriggers: List<Pair<Trigger, Int>>,
        selectedTriggerCounts: List<Pair<Trigger, Int>>,
        stats: InnerChartValue,
        selectedEntry: Int = 0,
    ) : this(selectedEntry, allTriggers, goodTriggers, badTriggers, selectedTriggerCounts, stats)
}
