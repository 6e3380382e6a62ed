package app.util

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** The day this instant falls on in the device's time zone. */
fun Instant.toLocalDate(): LocalDate = atZone(ZoneId.systemDefault()).toLocalDate()
