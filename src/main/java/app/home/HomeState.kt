package app.home

import app.compose.field.MoodCardState
import app.data.entity.ChatStage
import java.time.LocalDate

/**
 * Defaults describe the screen before the first load: loading, no moods yet, both dates on today.
 */
data class HomeState(

    val selected: LocalDate = LocalDate.now(),
    val today: LocalDate = LocalDate.now(),
    val userMoods: List<MoodCardState>? = null,
    val calendarUiState: CalendarPagerUiState = CalendarPagerUiState(emptyList()),
    val initialWeek: Int = 0,

    val event: UuidHolder? = null,
    val isLoading: Boolean = true,
    val chatState: ChatStage = ChatStage.None,
) {
    // The names the home screen reads these by.
    val selectedDate = selected
    val entries = userMoods
    val calendarMode = calendarUiState
    val currentPage = initialWeek
}

/** The home screen's state, as the screen names it. */
typealias HomeUiState = HomeState
