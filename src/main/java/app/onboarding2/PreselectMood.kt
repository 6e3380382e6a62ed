/*
 * Looks up a mood in MoodCatalog by id and replaces checkIn.value with a copy that changes only
 * the mood. It then calls PageNavigator.advance with the scope, the page and direction states, and
 * 0L.
 */
package app.onboarding2

import app.assistant.MoodCatalog
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableIntState
import app.checkin.PageNavigator

suspend fun preselectMood(
    moodId: String,
    checkIn: MutableState<CheckInMoodData>,
    scope: CoroutineScope,
    page: MutableIntState,
    direction: MutableState<NavDirection>
) {
    val state = checkIn.value
    val mood = MoodCatalog.findMood(moodId)
    checkIn.value = state.copy(mood = mood)
    PageNavigator.advance(scope, page, direction, 0L)
}
