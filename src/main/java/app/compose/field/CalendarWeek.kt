package app.compose.field

/** A week of the home calendar, as the pager page names it. */
typealias CalendarWeek = WeekEntry
