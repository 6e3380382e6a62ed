/*
 * Handles a tapped calendar entry by printing its date and running EntrySelectionCoroutine in the
 * view model's scope.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.compose.field.CalendarEntry
import kotlinx.coroutines.launch

class EntrySelectedHandler(private val viewModel: HomeViewModel) : Function1<CalendarEntry, Unit> {
    override fun invoke(entry: CalendarEntry) {
        println("Selected ${entry.date}")
        viewModel.viewModelScope.launch {
            EntrySelectionCoroutine(viewModel, entry).invoke(this)
        }
    }
}
