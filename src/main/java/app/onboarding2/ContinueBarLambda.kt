/*
 * Composes the body of one check-in page inside a ColumnScope. After the skip check, it builds a
 * full-width modifier and passes DelayedContent a delay of 1500L plus a composable lambda wrapping
 * a ContinueButtonLambda. viewModel and onContinue are not used here; they are only forwarded to
 * that ContinueButtonLambda. invoke sends every index to renderPage, which switches on index
 * again.
 */
package app.onboarding2

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.compose.field.SearchState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Page body for one check-in step. Index picks both the ContinueButtonLambda kind and the integer
 * passed with it to util.ComposeUtils.composableLambda. Indexes outside 0..2 get kind 3.
 */
internal class ContinueBarLambda(
    private val index: Int,
    private val viewModel: SearchState,
    private val onContinue: (List<Any?>) -> Unit
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    fun renderPage(scope: ColumnScope, composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // The mask 0x51 keeps bits 0, 4 and 6 of changed, and a skip is only possible when
                // the result is 16. For example, changed = 16 gives 16 and may skip, while changed
                // = 17 gives 17 and always draws.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a.s(Modifier.fillMaxWidth(), 20, 0.0f, 2)
                // A new ContinueButtonLambda is built on each pass, and each branch pairs it with
                // its own integer key.
                app.components.DelayedContent(1500L, paddedModifier, util.ComposeUtils.composableLambda(composer, 1222313601, ContinueButtonLambda(0, viewModel, onContinue)), composer, 438, 0)
            }
            1 -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a.s(Modifier.fillMaxWidth(), 20, 0.0f, 2)
                app.components.DelayedContent(1500L, paddedModifier, util.ComposeUtils.composableLambda(composer, -869600035, ContinueButtonLambda(1, viewModel, onContinue)), composer, 438, 0)
            }
            2 -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a.s(Modifier.fillMaxWidth(), 20, 0.0f, 2)
                app.components.DelayedContent(1500L, paddedModifier, util.ComposeUtils.composableLambda(composer, 1750098925, ContinueButtonLambda(2, viewModel, onContinue)), composer, 438, 0)
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a.s(Modifier.fillMaxWidth(), 20, 0.0f, 2)
                // The key passed here differs from the keys in branches 0 to 2.
                app.components.DelayedContent(1500L, paddedModifier, util.ComposeUtils.composableLambda(composer, 404839902, ContinueButtonLambda(3, viewModel, onContinue)), composer, 438, 0)
            }
        }
    }

    /**
     * All four arms make the same call, so the routing by index lives in renderPage.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (index) {
            0 -> renderPage(scope, composer, changed)
            1 -> renderPage(scope, composer, changed)
            2 -> renderPage(scope, composer, changed)
            else -> renderPage(scope, composer, changed)
        }
    }
}
