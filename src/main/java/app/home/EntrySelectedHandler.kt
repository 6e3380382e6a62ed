package app.home

import androidx.lifecycle.viewModelScope
import app.compose.field.CalendarEntry
import kotlinx.coroutines.launch

class EntrySelectedHandler(private val receiver: HomeViewModel) : Function1<CalendarEntry, Unit> {
    override fun invoke(p0: CalendarEntry) {
        println("Selected ${p0.date}")
        // Work is cancelled with viewModelScope. invoke returns without waiting for the selection
        // coroutine.
        receiver.viewModelScope.launch {
            EntrySelectionCoroutine(receiver, p0).invoke(this)
        }
    }
}
