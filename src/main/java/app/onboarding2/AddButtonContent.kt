package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compose
import app.compose.field.SearchState
import app.components.Chip
import kotlinx.coroutines.CoroutineScope

// Button labelled "+<query>" that adds the current search text as a new item.
internal class AddButtonContent(
    private val variant: Int,
    private val viewModel: SearchState,
    private val scope: CoroutineScope
) : (Composer, Int) -> Unit {
    @Composable
    fun renderContent() = when (variant) {
        // The label is "+" plus the live query, e.g. "rain" shows "+rain". Variant 0 adds it via
        // AddTriggerCoroutine, and the others via AddOnboardingTriggerCoroutine.
        0 -> run {
            Chip("+" + viewModel.query, false, false, LaunchAddTriggerAction(
                0,
                viewModel,
                scope,
            ))
        }
        else -> run {
            Chip("+" + viewModel.query, false, false, LaunchAddTriggerAction(
                1,
                viewModel,
                scope,
            ))
        }
    }

    /** Runs [renderContent] where compiled code calls this as a composable lambda. */
    override fun invoke(composer: Composer, changed: Int) = composer.compose { renderContent() }
}
