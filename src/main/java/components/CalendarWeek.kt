package components

/** A week of the home calendar, as the pager's state names it. */
typealias CalendarWeek = app.compose.field.CalendarWeek
