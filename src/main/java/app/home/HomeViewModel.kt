package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.MoodUpdateEvent
import app.compose.field.CalendarEntry
import app.compose.field.MoodCardState
import app.models.UserMood
import app.compose.field.moodColor
import app.compose.field.toCardState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The home screen: this week and the weeks before it, the chosen day's check-ins and the state of
 * today's assistant chat.
 */
class HomeViewModel : ViewModel() {
    val state = MutableStateFlow(HomeState())

    /** Every check-in of the loaded weeks, which a day's selection filters. */
    var loadedMoods: List<UserMood> = emptyList()

    init {
        viewModelScope.launch { loadWeekMoods() }
        viewModelScope.launch { observeMoodUpdates() }
        viewModelScope.launch { observeChatSession() }
    }

    /**
     * A check-in was saved or deleted: the weeks load again and the chosen day stays chosen. The
     * pending event is kept, as only the first load raises it.
     */
    suspend fun updateMood(event: MoodUpdateEvent) {
        val before = state.value
        loadWeekMoods()
        refreshWeekMoods(CalendarEntry(false, before.selectedDate, false, true, emptyList()))
        state.update { it.copy(event = before.event) }
    }

    /** A card for one check-in. */
    fun toMoodCardState(mood: UserMood): MoodCardState = mood.toCardState()

    /** One colour a check-in, for a day's cell in the calendar. */
    fun toMoodColors(moods: List<UserMood>): List<Any?> = moods.map { it.moodColor() }
}
