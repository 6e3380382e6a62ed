/*
 * Refreshes the stats screen for the week starting at monday: it loads that week's entries, checks
 * whether the weeks before and after have data, builds both tab states, and writes them into the
 * shared state flow, retrying until the write is not lost to a concurrent change.
 */
package app.seltaria.stats

import app.assistant.MoodRepository
import app.util.toDateRange
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads week entries, computes trigger and emotion stats, updates state.
class WeekStateUpdater(
    private val monday: LocalDate,
    private val viewModel: StatsViewModel
) {
    suspend fun update() {
        // Loaded once before the loop, so every retry reuses the same entries.
        val entries = MoodRepository.instance.getMoodsInRange(monday.toDateRange())
        val prevMonday = monday.minusWeeks(1)
        val nextMonday = monday.plusWeeks(1)
        // Optimistic update: compareAndSet succeeds only if the state still equals the snapshot in
        // current; otherwise everything is rebuilt from a fresh snapshot.
        while (true) {
            val current = viewModel.stateFlow.value
            val hasPrev = MoodRepository.instance.hasMoodsInRange(prevMonday.toDateRange())
            val hasNext = MoodRepository.instance.hasMoodsInRange(nextMonday.toDateRange())
            // Tab building runs on Dispatchers.Default, keeping the grouping and counting off the
            // caller's thread.
            val newTriggerState = withContext(Dispatchers.Default) {
                TriggerTabLoader(viewModel.stateFlow.value.triggerTabState.selectedEntry, viewModel, entries).load()
            }
            val newEmotionState = withContext(Dispatchers.Default) {
                EmotionTabLoader(viewModel.stateFlow.value.emotionTabState.selectedEntry, viewModel, entries).load()
            }
            if (viewModel.stateFlow.compareAndSet(
                    current,
                    current.copy(
                        week = monday,
                        isCurrentWeek = monday == LocalDate.now().with(DayOfWeek.MONDAY),
                        hasPreviousWeek = hasPrev,
                        hasNextWeek = hasNext,
                        entries = entries,
                        triggerTabState = newTriggerState,
                        emotionTabState = newEmotionState
                    )
                )
            ) break
        }
    }
}
