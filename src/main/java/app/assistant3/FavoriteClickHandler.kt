/*
 * Click callback for the favorite button: launch does not block, and the ToggleFavoriteLambda job
 * is cancelled when the view model is cleared.
 */
package app.assistant3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

public class FavoriteClickHandler : Function0<Unit> {
    // Both kinds toggle the favorite in the same way
    private val kind: Int
    private val viewModel: AssistantViewModel

    constructor(kind: Int, viewModel: AssistantViewModel) {
        this.kind = kind
        this.viewModel = viewModel
    }

    override fun invoke() {
        viewModel.viewModelScope.launch(block = ToggleFavoriteLambda(viewModel))
    }
}
