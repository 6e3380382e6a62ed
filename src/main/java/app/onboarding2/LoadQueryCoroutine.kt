package app.onboarding2

import assistant.MoodRepository
import kotlinx.coroutines.CoroutineScope
import runtime.ObservableInt
import runtime.ObservableValue
import app.util.Helpers

suspend fun LoadQueryCoroutine(
    query: String,
    targetState: ObservableValue,
    scope: CoroutineScope,
    listState: ObservableInt,
    flagState: ObservableValue
) {
    // Reads the current state first so the copy below keeps its other fields and replaces only the
    // mood.
    val state = Helpers.stateValue(targetState)
    val target = MoodRepository.findMood(query)
    targetState.value = state.copy(mood = target)
    Helpers.jumpTo(scope, listState, flagState, 0L)
}
