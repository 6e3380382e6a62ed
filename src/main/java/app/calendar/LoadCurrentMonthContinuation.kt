/*
 * Coroutine body that asks CalendarViewModel to load a month; the scope is not used.
 */
package app.calendar

import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

class LoadCurrentMonthContinuation(val viewModel: CalendarViewModel) : suspend (CoroutineScope) -> Unit {

    // Loads the month that contains today.
    override suspend fun invoke(scope: CoroutineScope) {
        // LocalDate.now() reads the system clock in the default time zone.
        viewModel.loadMonth(LocalDate.now())
    }
}
