package app.home

import app.assistant.MoodRepository
import app.compose.field.CalendarEntry
import app.compose.field.WeekEntry
import app.models.UserMood
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.play_billing.x1_2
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
    _userMoods = weeks.flatMap { it.userMoods }

    // Entry building runs off the main thread, on Dispatchers.Default.
    val calendarEntries = withContext(Dispatchers.Default) {
        weeks.map { week ->
            week.range.map { date ->
                CalendarEntry(
                    isToday = date == LocalDate.now(),
                    date = date,
                    isStartOfWeekDay = date.dayOfWeek == LocalDate.now().dayOfWeek,
                    isPast = date <= LocalDate.now(),
                    moodColors = toMoodColors(
                        moods = m3_2.F(date, week.userMoods)
                            .sortedByDescending { mood: UserMood ->
                                val text1 = mood.assistantQuestion.orEmpty() +
                                        mood.userAnswer.orEmpty()
                                // Calendar colors put the longest question plus answer first;
                                // spaces don't count.
                                val text = text1.replace(" ", "")
                                text.length
                            }
                    )
                )
            }.let(::WeekEntry)
        }
    }

    // Today's cards sort longest assistant message first, spaces ignored: "a b c" counts 3.
    val todayMoods = m3_2.F(LocalDate.now(), _userMoods)
        .sortedByDescending { item: UserMood ->
            val text = item.assistantMessage.orEmpty().replace(" ", "")
            text.length
        }

    // Builds a fresh state: selection, today, loading flag and chat state fall back to their defaults
    _state.update {
        // With no moods today, EmptyWeekState is raised as the event.
        HomeState(
            userMoods = todayMoods.map { mood -> toMoodCardState(mood) },
            calendarUiState = CalendarPagerUiState(calendarEntries),
            initialWeek = x1_2.Y(calendarEntries),
            event = if (todayMoods.isEmpty()) EmptyWeekState() else null
        )
    }
}
