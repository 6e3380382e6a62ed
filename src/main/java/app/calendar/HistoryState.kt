package app.calendar

import java.time.LocalDate

data class HistoryState(
    val month: LocalDate,
    val isCurrentMonth: Boolean,
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val isLoading: Boolean,
    val entries: List<HistoryPeriod>
)
