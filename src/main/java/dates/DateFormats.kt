package dates

import java.time.format.DateTimeFormatter

/** Date formats of the stats week title: "3 Mar" - "9 Mar 2025". */
object DateFormats {
    @JvmField val shortDate: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM")
    @JvmField val fullDate: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy")
}
