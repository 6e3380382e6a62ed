package app.onboarding2

import app.assistant.MoodCatalog as MoodRepository
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableIntState as ObservableInt
import app.checkin.PageNavigator
import app.util.Helpers

suspend fun LoadQueryCoroutine(
    query: String,
    targetState: MutableState<CheckInMoodData>,
    scope: CoroutineScope,
    listState: ObservableInt,
    flagState: MutableState<UnitState>
) {
    // Reads the current state first so the copy below keeps its other fields and replaces only the
    // mood.
    val state = Helpers.stateValue(targetState)
    val target = MoodRepository.findMood(query)
    targetState.value = state.copy(mood = target)
    PageNavigator.advance(scope, listState, flagState, 0L)
}
