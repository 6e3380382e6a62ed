package app.util

import app.ui.lazy.DateRange
import java.time.LocalDate

/** The week that starts on this day (a Monday): this day to six days later. */
fun LocalDate.toDateRange(): DateRange = DateRange(this, plusDays(6))
