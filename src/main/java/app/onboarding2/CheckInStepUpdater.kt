/*
 * Callback handed to each check-in input page, where its id matches the page number and decides
 * which field of CheckInMoodData the incoming value replaces. Each call stores a copy of the state
 * value with one field changed, then asks PageNavigator to advance with the shared scope, page and
 * direction states.
 */
package app.onboarding2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.checkin.PageNavigator
import app.models.Mood
import app.models.Emotion
import app.models.Trigger
import kotlinx.coroutines.CoroutineScope

class CheckInStepUpdater(
    val checkInMoodState: MutableState<CheckInMoodData>,
    val coroutineScope: CoroutineScope,
    val page: MutableIntState,
    val direction: MutableState<NavDirection>,
    val id: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val moodValue = value as Mood
                checkInMoodState.value = checkInMoodState.value.copy(mood = moodValue)
                // The mood step passes 500L to advance, while the other steps pass 0L.
                PageNavigator.advance(
                    coroutineScope,
                    page,
                    direction,
                    500L,
                )
            }
            // Ids 1 and 2 cast to List and call the list overload, which is chosen over this one
            // because List is the more specific parameter type.
            1, 2 -> invoke(value as List<*>)
            else -> {
                // Ids other than 0, 1 and 2 treat the value as the note text, and a non-String
                // throws.
                val note = value as String

                checkInMoodState.value =
                    checkInMoodState.value.copy(
                        note = note
                    )
                PageNavigator.advance(
                    coroutineScope,
                    page,
                    direction,
                    0L
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(list: List<*>) {
        when (id) {
            1 -> {
                checkInMoodState.value = checkInMoodState.value.copy(
                    emotions =
                        list as List<Emotion>
                )
                PageNavigator.advance(
                    coroutineScope,
                    page,
                    direction,
                    0L
                )
            }
            else -> {
                checkInMoodState.value =
                    checkInMoodState.value.copy(
                        triggers = list as List<Trigger>
                    )
                PageNavigator.advance(
                    coroutineScope,
                    page,
                    direction,
                    0L
                )
            }
        }
    }
}
