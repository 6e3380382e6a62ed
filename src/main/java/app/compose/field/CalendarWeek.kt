/*
 * Wraps a list of entries of any type; two instances are equal when their lists are equal.
 */
package app.compose.field

data class CalendarWeek(val entries: List<Any>)
