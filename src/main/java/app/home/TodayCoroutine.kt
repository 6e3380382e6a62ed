/*
 * Reacts to a home event: for EmptyTodayEvent it logs the tap to analytics, passes the current
 * date to onToday, then clears the event from the view model's state.
 */
package app.home

import analytics.Analytics
import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.time.LocalDate

class TodayCoroutine(
    private val event: HomeEvent,
    private val onToday: (LocalDate) -> Unit,
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only EmptyTodayEvent reacts. Every other event does nothing.
        when (event) {
            is EmptyTodayEvent -> {
                Analytics.log(
                    arrayOf(
                        AnalyticsEvent.MainScreen,
                        AnalyticsEvent.Separator,
                        AnalyticsEvent.Add,
                        AnalyticsEvent.Mood,
                        AnalyticsEvent.Button,
                        AnalyticsEvent.Tapped
                    )
                )
                // LocalDate.now() reads the system clock in the default time zone.
                val today = LocalDate.now()
                onToday(today)
                // Clearing the event after onToday runs means the state no longer holds it once it
                // has been handled.
                viewModel.state.update { it.copy(event = null) }
            }

            else -> {
            }
        }
    }
}
