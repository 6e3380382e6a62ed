package app.home

import analytics.Analytics as AnalyticsLogger
import analytics.AnalyticsEvent as EventPart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.time.LocalDate

class TodayCoroutine(
    private val mode: UuidHolder,
    private val onToday: (LocalDate) -> Unit,
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only EmptyWeekState reacts. Every other mode does nothing.
        when (mode) {
            is EmptyWeekState -> {
                // The tap is logged before onToday runs, so it is recorded even if the callback
                // throws.
                AnalyticsLogger.log(
                    arrayOf(
                        EventPart.MainScreen,
                        EventPart.Separator,
                        EventPart.Add,
                        EventPart.Mood,
                        EventPart.Button,
                        EventPart.Tapped
                    )
                )
                // The date comes from the system clock in the default time zone.
                val today = LocalDate.now()
                onToday(today)
                // event is cleared only after onToday returns.
                viewModel.state.update { it.copy(event = null) }
            }

            else -> {
            }
        }
    }
}
