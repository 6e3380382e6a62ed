/*
 * Holds emotion-tab statistics: counted items, a selected index and an optional chart summary.
 */
package app.seltaria.stats

data class EmotionStatsState(
    val selectedEntry: Int = 0,
    val emotionsIndicators: List<Pair<Any, Int>> = emptyList(),
    val topEmotions: List<Pair<Any, Int>> = emptyList(),
    val innerChartValue: InnerChartValue? = null,
)
