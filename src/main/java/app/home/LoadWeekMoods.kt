package app.home

import app.assistant.MoodRepository
import app.compose.field.CalendarEntry
import app.compose.field.CalendarWeek
import app.models.UserMood
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * ------------------------------------------------------------
 * Initial week load
 * ------------------------------------------------------------
 */
internal suspend fun HomeViewModel.loadWeekMoods() {
    val weeks = MoodRepository.loadDayGroups()
    // Kept as one flat list so later day selections filter it without reloading.
    loadedMoods = weeks.flatMap { it.userMoods }

    // Entry building runs off the main thread, on Dispatchers.Default.
    val calendarEntries = withContext(Dispatchers.Default) {
        weeks.map { week ->
            week.range.map { date ->
                CalendarEntry(
                    selected = date == LocalDate.now(),
                    date = date,
                    isSameWeekDay = date.dayOfWeek == LocalDate.now().dayOfWeek,
                    isSelectable = date <= LocalDate.now(),
                    moodColors = toMoodColors(
                        moods = DayFilter.moodsOn(date, week.userMoods)
                            .sortedBy { mood: UserMood -> mood.trackedAt }
                    )
                )
            }.let(::CalendarWeek)
        }
    }

    // Today's cards in the order they were tracked.
    val todayMoods = DayFilter.moodsOn(LocalDate.now(), loadedMoods)
        .sortedBy { item: UserMood -> item.trackedAt }

    // Builds a fresh state: selection and today fall back to their defaults; the chat state, which
    // the chat observer may already have set, is kept
    state.update {
        // With no moods today, EmptyTodayEvent is raised as the event.
        HomeState(
            entries = todayMoods.map { mood -> toMoodCardState(mood) },
            calendarUiState = CalendarPagerUiState(calendarEntries),
            initialWeek = calendarEntries.lastIndex,
            event = if (todayMoods.isEmpty()) EmptyTodayEvent() else null,
            isLoading = false,
            chatState = it.chatState,
        )
    }
}
