/*
 * Draws a full-width primary button labelled with the action_continue string. The button is
 * enabled only while viewModel's selection snapshot is not empty, and its action is a
 * TrackScreenLambda carrying a kind, viewModel and onContinue. invoke sends every kind to
 * renderContinueButton, which switches on kind again. ContinueBarLambda creates these objects with
 * kinds 0 to 3.
 */
package app.onboarding2

import app.telnozo.seltaria.R
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.compose.field.SearchState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * kind only chooses the first TrackScreenLambda argument: 0, 1 or 2 for those kinds, and 3 for any
 * other value.
 */
internal class ContinueButtonLambda(
    private val kind: Int,
    private val viewModel: SearchState,
    private val onContinue: (List<Any?>) -> Unit
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /** Chooser for each check-in flow step's continue button. */
    fun renderContinueButton(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the changed bits masked with 0xb equal 2 and skipping is true, skipToGroupEnd() runs and
                // no button is emitted on this pass.
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The label is resolved through the composer on every pass that is not skipped.
                val continueLabel = components.Components.stringResource(R.string.action_continue, composer)
                // The snapshot is read again on each recomposition. An empty snapshot gives false,
                // so the button is drawn but disabled.
                val enabled = !viewModel.getSelectionSnapshot().isEmpty()
                // onContinue is never called here; it is only passed on to the TrackScreenLambda,
                // which is rebuilt on each pass.
                app.components.PrimaryButton(48, 0, composer, Modifier.fillMaxWidth(), continueLabel, TrackScreenLambda(0, viewModel, onContinue), enabled)
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val continueLabel = components.Components.stringResource(R.string.action_continue, composer)
                val enabled = !viewModel.getSelectionSnapshot().isEmpty()
                app.components.PrimaryButton(48, 0, composer, Modifier.fillMaxWidth(), continueLabel, TrackScreenLambda(1, viewModel, onContinue), enabled)
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val continueLabel = components.Components.stringResource(R.string.action_continue, composer)
                val enabled = !viewModel.getSelectionSnapshot().isEmpty()
                app.components.PrimaryButton(48, 0, composer, Modifier.fillMaxWidth(), continueLabel, TrackScreenLambda(2, viewModel, onContinue), enabled)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val continueLabel = components.Components.stringResource(R.string.action_continue, composer)
                val enabled = !viewModel.getSelectionSnapshot().isEmpty()
                app.components.PrimaryButton(48, 0, composer, Modifier.fillMaxWidth(), continueLabel, TrackScreenLambda(3, viewModel, onContinue), enabled)
            }
        }
    }

    /**
     * Every arm makes the same call, so the routing by kind happens inside renderContinueButton.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> renderContinueButton(composer, changed)
            1 -> renderContinueButton(composer, changed)
            2 -> renderContinueButton(composer, changed)
            else -> renderContinueButton(composer, changed)
        }
    }
}
