/*
 * Carries the weeks that CalendarScreenContent passes to WeekPager for display.
 */
package app.home

import app.compose.field.CalendarWeek

data class CalendarPagerUiState(
    val weeks: List<CalendarWeek>,
)
