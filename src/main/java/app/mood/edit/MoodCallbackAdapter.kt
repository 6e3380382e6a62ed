/*
 * Adapts one single-argument callback to four targets chosen by kind, casting both the receiver
 * and the argument to match.
 */
package app.mood.edit

import app.compose.field.SearchState
import app.models.Emotion
import app.models.Trigger

class MoodCallbackAdapter(
    val kind: Int,
    private val receiver: Any,
) : Function1<Any?, Unit> {
    /**
     * Kinds 2 and 3 forward an Emotion or Trigger click to the view model. Every other kind treats
     * the value as text. A mismatched receiver or value type throws ClassCastException.
     */
    override fun invoke(value: Any?) = when (kind) {
        2 -> (receiver as MoodEditViewModel).onEmotionClicked(value as Emotion)
        3 -> (receiver as MoodEditViewModel).onTriggerClicked(value as Trigger)
        else -> handleText(value as String)
    }

    /**
     * Kind 1 updates the note. Anything else, such as 0, goes to the search state.
     */
    fun handleText(text: String) = when (kind) {
        1 -> (receiver as MoodEditViewModel).onNoteChanged(text)
        else -> (receiver as SearchState).onSearchChanged(text)
    }
}
