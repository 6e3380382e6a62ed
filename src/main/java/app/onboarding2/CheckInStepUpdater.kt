package app.onboarding2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.checkin.PageNavigator
import app.models.Mood
import app.models.Emotion as CheckInMood
import app.models.Trigger as CheckInTrigger
import kotlinx.coroutines.CoroutineScope

/**
 * One callback type for the check-in steps. id picks which field of checkInMoodState receives the
 * value, and then the page advances.
 */
class SearchStateUpdater(
    val checkInMoodState: MutableState<CheckInMoodData>,
    val coroutineScope: CoroutineScope,
    val searchState: MutableIntState,
    val searchState2: MutableState<UnitState>,
    val id: Int
) : Function1<Any?, Unit> {

    /**
     * value must match the step: a Mood for id 0, a List for 1 and 2, and a String otherwise. A
     * mismatch throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val moodValue = value as Mood
                // The state is replaced with a copy rather than mutated, so readers of the
                // MutableState see the write.
                checkInMoodState.value = checkInMoodState.value.copy(mood = moodValue)
                val search_coroutineScope = coroutineScope
                val searchState1 = searchState
                val searchState3 = searchState2
                // Only the mood step advances after 500 ms. Every other step passes 0L.
                PageNavigator.advance(
                    search_coroutineScope,
                    searchState1,
                    searchState3,
                    500L,
                )
            }
            1, 2 -> invoke(value as List<*>)
            else -> {
                val str = value as String

                checkInMoodState.value =
                    checkInMoodState.value.copy(
                        note = str
                    )
                val coroutineScope5 = coroutineScope
                val searchState7 = searchState
                val searchState8 = searchState2
                PageNavigator.advance(
                    coroutineScope5,
                    searchState7,
                    searchState8,
                    0L
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(list: List<*>) {
        // 1 fills emotions and any other id fills triggers. The list casts are unchecked, so a
        // wrong element type fails only when an element is read.
        when (id) {
            1 -> {
                checkInMoodState.value = checkInMoodState.value.copy(
                    emotions =
                        list as List<CheckInMood>
                )
                val coroutineScope7 = coroutineScope
                val searchState8 = searchState
                val searchState9 = searchState2
                PageNavigator.advance(
                    coroutineScope7,
                    searchState8,
                    searchState9,
                    0L
                )
            }
            else -> {
                checkInMoodState.value =
                    checkInMoodState.value.copy(
                        triggers = list as List<CheckInTrigger>
                    )
                val search_coroutineScope1 = coroutineScope
                val searchState3 = searchState
                val searchState4 = searchState2
                PageNavigator.advance(
                    search_coroutineScope1,
                    searchState3,
                    searchState4,
                    0L
                )
            }
        }
    }
}
