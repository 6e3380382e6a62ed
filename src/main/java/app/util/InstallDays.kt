package app.util

import app.assistant.AppUsageStore
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Whole days since the first start (date_first_access_app, "dd-MM-yyyy HH:mm"); 0 when unknown. */
fun daysSinceInstalled(): Long {
    val firstOpen = AppUsageStore.getFirstAccessDate() ?: return 0
    val first = LocalDateTime.parse(firstOpen, DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"))
    return Duration.between(first, LocalDateTime.now()).toDays()
}
