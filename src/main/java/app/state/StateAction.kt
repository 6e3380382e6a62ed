package app.state

import androidx.compose.runtime.MutableState
import app.mood.edit.EditMoodStep

/** Opens a picker of the mood edit, [state] holding its page: kind 3 the emotions, 4 the triggers. */
class StateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<EditMoodStep>).value = if (kind == 3) EditMoodStep.AddEmotion else EditMoodStep.AddTrigger
    }
}
