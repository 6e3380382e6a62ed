/*
 * Click callback for one chat option: invoking it launches TapOptionLambda with the view model and
 * that option in viewModelScope, so the work is tied to the view model's lifetime.
 */
package app.assistant3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

public class OptionClickHandler : Function0<Unit> {
    private val viewModel: AssistantViewModel
    private val option: ChatOption

    // Both kinds handle the tapped option in the same way
    private val kind: Int

    constructor(viewModel: AssistantViewModel, option: ChatOption, kind: Int) {
        this.viewModel = viewModel
        this.option = option
        this.kind = kind
    }

    override fun invoke() {
        viewModel.viewModelScope.launch(block = TapOptionLambda(viewModel, option))
    }
}
