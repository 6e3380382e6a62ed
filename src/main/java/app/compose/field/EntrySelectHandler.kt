/*
 * Accepts a CalendarEntry and ignores it, so invoking it has no effect.
 */
package app.compose.field

internal object EntrySelectHandler :
            Function1<CalendarEntry, Unit> {

            override operator fun invoke(it: CalendarEntry) {}
        }
