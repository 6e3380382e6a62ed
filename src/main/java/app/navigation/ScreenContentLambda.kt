/*
 * Supplies slot content for several screens through one function object, with onAction as its only
 * callback. invoke casts the untyped scope to the receiver its kind needs, then either draws the
 * action box directly or hands off to renderScreen, which switches on kind again. The two button
 * kinds keep a click action built from onAction in the composition. The delayed kinds wrap an
 * ActionContentLambda of kind 8, 9 or 10 in delayedReveal over the full size.
 */
package app.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeHelpers
import util.ComposeUtils
import app.compose.RememberedActions
import app.seltaria.stats.ActionContentLambda
import app.telnozo.seltaria.R
import app.ui.AppComposables
import app.util.delayedReveal

/**
 * Kind 2 expects a BoxScope and shows an action box. Kinds 0 and 1 show buttons. All
 * others reveal content after a delay and expect a ColumnScope.
 */
class ScreenContentLambda(
    val onAction: () -> Unit,
    val kind: Int,
) : (Any, Composer, Int) -> Unit {

    /**
     * A scope of the wrong type makes the cast throw ClassCastException before anything is drawn.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> renderScreen(scope as ColumnScope, composer, changed)
            1 -> renderScreen(scope as ColumnScope, composer, changed)
            2 -> {
                scope as BoxScope
                // The mask keeps bits 0, 4 and 6, and skipping is possible only when the result is
                // 16: changed 16 may skip, while 17 gives 17 and recomposes.
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                AppComposables.actionBox(null, onAction, composer, 0, 1)
            }
            3 -> renderScreen(scope as ColumnScope, composer, changed)
            4 -> renderScreen(scope as ColumnScope, composer, changed)
            else -> renderScreen(scope as ColumnScope, composer, changed)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun renderScreen(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val label = ComposeHelpers.stringResource(R.string.action_got_it, composer)
                val modifier = Modifier.fillMaxSize()
                composer.startReplaceableGroup(1459964580)
                // The action is rebuilt when onAction differs from the value recorded at this
                // slot, or when the slot still holds Composer.Empty on first composition;
                // otherwise the stored value is cast and reused. The group opens only after the
                // skip check, so the early return never leaves a group open.
                val actionChanged = composer.changed(onAction)
                val remembered = composer.rememberedValue()
                val action = (if (actionChanged || remembered == Composer.Empty)
                    RememberedActions.create(onAction, 10, composer)
                else
                    remembered) as () -> Unit
                composer.endReplaceableGroup()
                AppComposables.primaryButton(432, 0, composer, modifier, label, action, true)
            }
            1 -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val label = ComposeHelpers.stringResource(R.string.action_got_it, composer)
                val modifier = Modifier.fillMaxSize()
                composer.startReplaceableGroup(1459965431)
                val actionChanged = composer.changed(onAction)
                val remembered = composer.rememberedValue()
                // Caches the action the same way as kind 0, but passes 12 to
                // RememberedActions.create and shows a secondary button.
                val action = (if (actionChanged || remembered == Composer.Empty)
                    RememberedActions.create(onAction, 12, composer)
                else
                    remembered) as () -> Unit
                composer.endReplaceableGroup()
                AppComposables.secondaryButton(432, 0, composer, modifier, label, action, true)
            }
            3 -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The delayed kinds differ only in the number passed: 1900 here, 1200 for kind 4
                // and 1800 for every other kind.
                delayedReveal(
                    1900L,
                    Modifier.fillMaxSize(),
                    ComposeUtils.composableLambda(composer, -1169738312, ActionContentLambda(onAction, 8)),
                    composer, 438, 0
                )
            }
            4 -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                delayedReveal(
                    1200L,
                    Modifier.fillMaxSize(),
                    ComposeUtils.composableLambda(composer, 1071527917, ActionContentLambda(onAction, 9)),
                    composer, 438, 0
                )
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                delayedReveal(
                    1800L,
                    Modifier.fillMaxSize(),
                    ComposeUtils.composableLambda(composer, 1601044463, ActionContentLambda(onAction, 10)),
                    composer, 438, 0
                )
            }
        }
    }
}
