package app.home

import app.compose.field.CalendarEntry
import app.models.UserMood
import com.google.android.gms.internal.measurement.m3_2
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.refreshWeekMoods(request: CalendarEntry) {
    // Filters the list cached by the last full load; this sorts shortest message first, the
    // reverse of the initial load.
    val dayMoods = m3_2.F(request.date, _userMoods)
        .sortedBy { item: UserMood ->
            val text = item.assistantMessage.orEmpty().replace(" ", "")
            text.length
        }

    _state.update {
        it.copy(
            userMoods = dayMoods.map { mood -> toMoodCardState(mood) },
            selected = request.date
        )
    }
}
