package app.home

import app.compose.field.CalendarWeek
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

// kind 0 collects the entries of all weeks, any other kind returns the classifier of the first element.
class WeekEntriesProvider(val kind: Int, val weeks: List<*>) : Function0<Any> {
    /**
     * Throws on an empty list, or if the first element is not a KType.
     */
    fun classifierOfFirst(): KClassifier = (weeks[0] as KType).classifier!!

    override fun invoke(): Any = when (kind) {
        // Every element must be a CalendarWeek. Entries are concatenated in week order.
        0 -> weeks.flatMap { (it as CalendarWeek).entries }.toList()
        else -> classifierOfFirst()
    }
}
