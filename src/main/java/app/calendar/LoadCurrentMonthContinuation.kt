package app.calendar

import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

class LoadCurrentMonthContinuation(val owner: CalendarViewModel) : suspend (CoroutineScope) -> Unit {

    // Loads the month that contains today.
    override suspend fun invoke(scope: CoroutineScope) {
        owner.loadMonth(LocalDate.now())
    }
}
