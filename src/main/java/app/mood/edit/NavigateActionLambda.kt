/*
 * Click action for the top bar's leading button. It hands the back callback, both search states,
 * the step state and the mood state to onEditBack.
 */
package app.mood.edit

import androidx.compose.runtime.MutableState
import app.compose.field.SearchState

class NavigateActionLambda(
    val kind: Int,
    val stepState: MutableState<EditMoodStep>,
    val moodState: MutableState<*>,
    val emotionsState: SearchState,
    val triggersState: SearchState,
    val onBack: () -> Unit,
) : Function0<Unit> {
    /**
     * Kind 0 and every other kind make the identical call, so kind only distinguishes the close
     * button's instance from the back arrow's.
     */
    override fun invoke() = when (kind) {
        0 -> onEditBack(onBack, emotionsState, triggersState, stepState, moodState)
        else -> onEditBack(onBack, emotionsState, triggersState, stepState, moodState)
    }
}
