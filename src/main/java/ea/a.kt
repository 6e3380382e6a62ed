package ea

import java.time.format.DateTimeFormatter

/** Date formats under the names compiled-form code reads. */
object a {
    /** "Tuesday 27, January 2023". */
    val c: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE d, MMMM yyyy")
}
