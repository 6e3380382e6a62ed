/*
 * Wraps ActionButtons in DelayedContent so the buttons appear after a wait that depends on mode:
 * 1500 ms for mode 1 and 1200 ms for any other mode. The mode is passed unchanged to
 * ActionButtons, which uses it to pick the layout and the analytics event. Each branch uses its
 * own composableLambda key.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState
import app.components.DelayedContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth

class DelayedActionButtons(
    val onSubmit: (String) -> Unit,
    val text: MutableState<String>,
    val mode: Int,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                DelayedContent(1200L, Modifier.fillMaxWidth(),
                        util.ComposeUtils.composableLambda(composer, 404530146, ActionButtons(onSubmit, text, 0)), composer, 438, 0)
            }
            1 -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                DelayedContent(1500L, Modifier.fillMaxWidth(),
                        util.ComposeUtils.composableLambda(composer, -834129013, ActionButtons(onSubmit, text, 1)), composer, 438, 0)
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                DelayedContent(1200L, Modifier.fillMaxWidth(),
                        util.ComposeUtils.composableLambda(composer, 1615356139, ActionButtons(onSubmit, text, 2)), composer, 438, 0)
            }
        }
    }
}
