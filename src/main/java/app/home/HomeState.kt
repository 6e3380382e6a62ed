/*
 * Immutable snapshot of the home screen: selected day, mood cards, calendar pages and chat stage,
 * replaced via copy or rebuilt by loaders.
 */
package app.home

import app.compose.field.MoodCardState
import app.data.entity.ChatStage
import java.time.LocalDate

/**
 * Entries stay null and isLoading true until the week load builds a fresh state.
 */
data class HomeState(

    val selectedDate: LocalDate = LocalDate.now(),
    val today: LocalDate = LocalDate.now(),
    val entries: List<MoodCardState>? = null,
    val calendarUiState: CalendarPagerUiState = CalendarPagerUiState(emptyList()),
    val initialWeek: Int = 0,

    val event: HomeEvent? = null,
    val isLoading: Boolean = true,
    val chatState: ChatStage = ChatStage.None,
)
