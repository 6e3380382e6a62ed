package runtime

import app.calendar.HistoryPeriod

/** Orders the history's days newest first. */
class ByDateComparator : Comparator<HistoryPeriod> {
    override fun compare(a: HistoryPeriod, b: HistoryPeriod): Int = b.date.compareTo(a.date)
}
