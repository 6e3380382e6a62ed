package app.util

import app.ui.lazy.DateRange
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** The local day of this instant. */
fun Instant.toLocalDate(): LocalDate = atZone(ZoneId.systemDefault()).toLocalDate()

/** The week that starts on this day: this day and the six after it. */
fun LocalDate.toDateRange(): DateRange = DateRange(this, plusDays(6))

/** Epoch milliseconds of this day's start, local time. */
fun LocalDate.startMillis(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
