package dates

import java.time.format.DateTimeFormatter

/** Date formats: the stats week title's ("3 Mar" - "9 Mar 2025") and the add-mood sheet's day ("Tuesday 27, January 2023"). */
object DateFormats {
    @JvmField val shortDate: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM")
    @JvmField val fullDate: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy")
    @JvmField val weekdayDate: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE d, MMMM yyyy")
}
