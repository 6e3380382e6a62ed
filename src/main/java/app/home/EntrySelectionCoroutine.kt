package app.home

import app.compose.field.CalendarEntry
import kotlinx.coroutines.CoroutineScope

/** Shows the check-ins of the tapped day. */
class EntrySelectionCoroutine(private val viewModel: HomeViewModel, private val entry: CalendarEntry) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.refreshWeekMoods(entry)
    }
}
