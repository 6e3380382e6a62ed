/*
 * Holds one calendar day's selection, week-day match, selectability and mood colors as a value.
 */
package app.compose.field

import java.time.LocalDate

data class CalendarEntry(
            val selected: Boolean,
            val date: LocalDate,
            val isSameWeekDay: Boolean,
            val isSelectable: Boolean,
            val moodColors: List<Any?>,
        )
