package dates

import java.time.LocalDate

object DateConverters {
    /** The date as "yyyy-MM-dd". */
    fun toDateString(date: LocalDate): String = date.toString()
}
