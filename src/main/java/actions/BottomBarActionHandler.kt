package actions

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.home.HomeState
import java.time.LocalDate

/**
 * What the home bar's buttons do. Adding a check-in for today goes straight to it; for another
 * chosen day the date sheet asks which of the two days is meant.
 */
class BottomBarActionHandler(
    private val openHistory: () -> Unit,
    private val openStats: () -> Unit,
    private val onDateChanged: (LocalDate) -> Unit,
    private val uiState: State<HomeState>,
    private val showSheet: MutableState<Boolean>,
) {
    fun onHistory() {
        Analytics.log(AnalyticsEvent.MainScreen, AnalyticsEvent.Separator, AnalyticsEvent.History, AnalyticsEvent.Button, AnalyticsEvent.Tapped)
        openHistory()
    }

    fun onAddMood() {
        Analytics.log(AnalyticsEvent.MainScreen, AnalyticsEvent.Separator, AnalyticsEvent.Add, AnalyticsEvent.Mood, AnalyticsEvent.Button, AnalyticsEvent.Tapped)
        val state = uiState.value
        if (state.selectedDate == state.today) onDateChanged(state.today) else showSheet.value = true
    }

    fun onStats() {
        Analytics.log(AnalyticsEvent.MainScreen, AnalyticsEvent.Separator, AnalyticsEvent.Stats, AnalyticsEvent.Button, AnalyticsEvent.Tapped)
        openStats()
    }
}
