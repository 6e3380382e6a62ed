/*
 * Groups one date's history items for HistoryState.historyPeriods.
 */
package app.calendar

import java.time.LocalDate

data class HistoryPeriod(val date: LocalDate, val items: List<HistoryMoodItems>)
