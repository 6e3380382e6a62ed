package app.home

import app.compose.field.CalendarEntry
import app.models.UserMood
import app.home.DayFilter as m3_2
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.refreshWeekMoods(request: CalendarEntry) {
    // Filters the list cached by the last full load, in the order the check-ins were tracked, as
    // the initial load does.
    val dayMoods = m3_2.F(request.date, _userMoods)
        .sortedBy { item: UserMood -> item.trackedAt }

    _state.update {
        it.copy(
            userMoods = dayMoods.map { mood -> toMoodCardState(mood) },
            selected = request.date
        )
    }
}
