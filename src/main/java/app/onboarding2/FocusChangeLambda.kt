/*
 * Forwards a Compose focus change to SearchState.setVisible. Gaining focus passes true and losing
 * it passes false.
 */
package app.onboarding2

import androidx.compose.ui.focus.FocusState
import app.compose.field.SearchState

internal class FocusChangeLambda(
    private val viewModel: SearchState,
    private val variant: Int
) : Function1<FocusState, Unit> {
    /**
     * Every variant, including unmatched ones, passes isFocused through unchanged.
     */
    fun onFocusChanged(focusState: FocusState) = when (variant) {
        0 -> viewModel.setVisible(focusState.isFocused)
        1 -> viewModel.setVisible(focusState.isFocused)
        2 -> viewModel.setVisible(focusState.isFocused)
        3 -> viewModel.setVisible(focusState.isFocused)
        4 -> viewModel.setVisible(focusState.isFocused)
        else -> viewModel.setVisible(focusState.isFocused)
    }

    override fun invoke(focusState: FocusState) {
        onFocusChanged(focusState)
    }
}
