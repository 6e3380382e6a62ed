package app.calendar

import java.time.LocalDate

data class HistoryState(
    val currentMonth: LocalDate,
    val isCurrentMonth: Boolean,
    val canMoveBackward: Boolean,
    val canMoveForward: Boolean,
    val isLoading: Boolean,
    val historyPeriods: List<HistoryPeriod>
) {
    // The names the history screen reads these by.
    val month = currentMonth
    val canGoBack = canMoveBackward
    val canGoForward = canMoveForward
}
