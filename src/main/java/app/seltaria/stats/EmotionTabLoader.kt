/*
 * Builds the emotion tab's state from mood entries: the four most frequent emotions across all
 * entries, counts within the selected emotion group from the view model's grouping, and the view
 * model's chart stats.
 */
package app.seltaria.stats

import app.models.UserMood

// emotion tab (counts grouped by emotion)
class EmotionTabLoader(
    private val emotionIndex: Int,
    private val viewModel: StatsViewModel,
    private val allEntries: List<UserMood>
) {
    suspend fun load(): EmotionStatsState {
        val emotions = allEntries.asSequence().flatMap { it.emotions }
        // Emotions are counted across every entry and sorted highest first; fewer than four
        // distinct emotions give a shorter list.
        val emotionCounts = emotions.groupBy { it }.map { Pair(it.key, it.value.size) }.sortedByDescending {
            it.second
        }.take(4)
        val categorized = viewModel.groupEmotions(allEntries)
        val emotionList = categorized[emotionIndex].second
        // Unlike topEmotions, this list is not cut to four; e.g. [x, y, x] becomes [(x,2),(y,1)].
        val emotionSpecificCounts = emotionList.groupBy { it }.map { Pair(it.key, it.value.size) }.sortedByDescending {
            it.second
        }
        val monthlyStats = viewModel.computeStats(emotionIndex, categorized, allEntries)
        return EmotionStatsState(
            selectedEntry = emotionIndex,
            emotionsIndicators = emotionSpecificCounts,
            topEmotions = emotionCounts,
            innerChartValue = monthlyStats
        )
    }
}
