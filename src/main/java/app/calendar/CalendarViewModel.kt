package app.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assistant.AssistantRepository
import app.assistant.MoodRepository
import app.models.UserMood
import runtime.ByDateComparator
import app.ui.lazy.DateRange
import app.util.toLocalDate
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import dates.DateConverters
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the history screen for one calendar month at a time. It starts in the loading state with
 * today's month and both navigation flags off.
 */
class CalendarViewModel : ViewModel() {
    private val _uiState: MutableStateFlow<HistoryState> = MutableStateFlow(
        HistoryState(
            currentMonth = LocalDate.now(),
            isCurrentMonth = true,
            canGoBack = false,
            canGoForward = false,
            isLoading = true,
            historyPeriods = emptyList()
        )
    )
    val uiState: StateFlow<HistoryState> = _uiState

    fun showPreviousMonth() = MonthNavigation(0, this)()

    fun showNextMonth() = MonthNavigation(1, this)()

    /**
     * Two separate coroutines: one loads the current month once, and one reloads whichever month
     * is shown each time a mood is deleted.
     */
    init {
        viewModelScope.launch {
            LoadCurrentMonthContinuation(this@CalendarViewModel)(this)
        }
        viewModelScope.launch {
            MoodRepository.moodUpdates.onEach { event ->
                when (event) {
                    is MoodUpdateEvent.MoodDeleted -> {
                        // Перезагружаем текущий месяц при удалении настроения
                        loadMonth(_uiState.value.currentMonth)
                    }
                    // A changed check-in shows changed when the history is back on screen.
                    is MoodUpdateEvent.MoodSaved -> loadMonth(_uiState.value.currentMonth)
                }
            }.collect()
        }
    }

    /**
     * Any day of the month gives the same range. endOfMonth is the last day, for example day 30
     * for a 30-day month. currentMonth keeps the date exactly as passed.
     */
    fun loadMonth(month: LocalDate) {
        viewModelScope.launch {
            val startOfMonth: LocalDate = month.withDayOfMonth(1)
            val endOfMonth: LocalDate = startOfMonth.withDayOfMonth(startOfMonth.lengthOfMonth())
            val monthRange = DateRange(startOfMonth, endOfMonth)
            // The navigation flags only depend on moods outside this month's range.
            val canGoBack: Boolean = MoodRepository.hasMoodsBefore(startOfMonth)
            val canGoForward: Boolean = MoodRepository.hasMoodsAfter(endOfMonth)
            
            // Загружаем все настроения одним запросом
            val allMoods: List<UserMood> = MoodRepository.getMoodsInRange(monthRange)
            
            val periods: MutableList<HistoryPeriod> = mutableListOf()
            
            // Группируем настроения по дате
            val moodsByDate: Map<LocalDate, List<UserMood>> =
                allMoods.groupBy { it.trackedAt.toLocalDate() }
            
            // groupBy keeps the order in which dates first appear, so the periods are only sorted
            // afterwards.
            for ((date, moods) in moodsByDate) {
                // Получаем чат один раз для всех настроений этого дня
                // The day's chat is only looked up: browsing the history creates none.
                val chat = AssistantRepository.chatDao().findChatByMidnight(DateConverters.toDateString(date))
                    ?.let { it.copy(userMoods = AssistantRepository.chatDao().findUserMoodsForChat(it.id)) }
                val messages = chat?.let { AssistantRepository.findDailyItem(AssistantRepository.observeMessages(it.id).first()) }

                // Настроения не из чата идут по одному, настроения из чата — одной группой с сообщениями
                val items = mutableListOf<HistoryMoodItems>()
                // Moods whose id is not in chat.userMoods each become a separate item with no
                // messages. The rest share one item with the day's messages, and no such item is
                // added when there are none.
                val (outsideChat, inChat) = moods.partition { it.id !in chat?.userMoods.orEmpty() }
                items += outsideChat.map { HistoryMoodItems(userMoods = listOf(it), suggestion = null) }
                if (inChat.isNotEmpty()) {
                    items += HistoryMoodItems(userMoods = inChat, suggestion = messages)
                }
                periods.add(HistoryPeriod(date = date, items = items.toList()))
            }
            
            val sortedPeriods: List<HistoryPeriod> = periods.sortedWith(ByDateComparator())
            // Today is read when the load finishes, not when the view model is created.
            val isCurrentMonth = monthRange.contains(
                LocalDate.now()
            )
            // The whole state is replaced and the previous value is ignored.
            _uiState.update { current ->
                HistoryState(
                    currentMonth = month,
                    isCurrentMonth = isCurrentMonth,
                    canGoBack = canGoBack,
                    canGoForward = canGoForward,
                    isLoading = false,
                    historyPeriods = sortedPeriods
                )
            }
        }
    }
}
