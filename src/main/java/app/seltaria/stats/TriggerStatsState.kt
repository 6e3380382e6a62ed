/*
 * Holds the Triggers tab's state; reload rebuilds it with a new selection, indicators and pie,
 * keeping the three top lists.
 */
package app.seltaria.stats

import app.models.Trigger

/**
 * selectedEntry indexes the catalog mood list, and each list pairs a trigger with its count.
 */
data class TriggerStatsState(
    val selectedEntry: Int = 0,
    val topTriggers: List<Pair<Trigger, Int>> = emptyList(),
    val feelGoodTriggers: List<Pair<Trigger, Int>> = emptyList(),
    val feelBadTriggers: List<Pair<Trigger, Int>> = emptyList(),
    val triggersIndicators: List<Pair<Trigger, Int>> = emptyList(),
    val innerChartValue: InnerChartValue? = null,
)
