package app.home

import app.compose.field.CalendarEntry
import app.models.UserMood
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.refreshWeekMoods(request: CalendarEntry) {
    // Filters the list cached by the last full load, in the order the check-ins were tracked, as
    // the initial load does.
    val dayMoods = DayFilter.moodsOn(request.date, loadedMoods)
        .sortedBy { item: UserMood -> item.trackedAt }

    state.update {
        it.copy(
            entries = dayMoods.map { mood -> toMoodCardState(mood) },
            selectedDate = request.date
        )
    }
}
