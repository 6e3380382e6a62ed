/*
 * Holds the history screen's state: shown month, navigation flags, loading state and periods.
 */
package app.calendar

import java.time.LocalDate

data class HistoryState(
    val currentMonth: LocalDate,
    val isCurrentMonth: Boolean,
    val canGoBack: Boolean,
    val canGoForward: Boolean,
    val isLoading: Boolean,
    val historyPeriods: List<HistoryPeriod>
)
