/*
 * Builds the body of an emotions page inside a Column from two DelayedContent slots: a search
 * field followed by a weighted body, each wrapped in a composable lambda. invoke casts its three
 * arguments and hands them to renderCheckInPage, which checks the Compose change flags first and
 * may skip. caseIndex 0 fills both slots with SearchFieldContent (indices 0 and 1). Any other
 * index uses SearchFieldContent 3 for the field and a UiLambda for the body.
 */
package app.onboarding2

import androidx.compose.foundation.layout.a
import androidx.compose.ui.Modifier
import app.components.DelayedContent
import app.compose.field.SearchState
import util.ComposeUtils
import app.ui.lambdas.UiLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth

class EmotionsPageLambda(val viewModel: SearchState, val caseIndex: Int) : Lambda<Unit>(3),
    Function3<Any?, Any?, Any?, Unit> {

    fun renderCheckInPage(scope: ColumnScope, composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Mark the scope as changed (4) or unchanged (2) unless the caller already did
                val dirty =
                    if ((changed and 0xE) != 0) changed else (changed or (if (composer.changed(scope)) 4 else 2))
                // The skip needs 18 = 16 + 2. For example, with changed = 0 and an unchanged scope,
                // dirty = 2 and 2 and 0x5B = 2, so it still composes; bit 16 must come from the
                // caller.
                if ((dirty and 0x5B) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                DelayedContent(
                    900, a.s(Modifier.fillMaxWidth(), 20, 0f, 2),
                    ComposeUtils.composableLambda(composer, -2111028480, SearchFieldContent(viewModel, 0)), composer, 438, 0
                )
                // Only the body receives the page scope, for the 1f weight; the field fills the
                // width with 20 dp of horizontal padding.
                DelayedContent(
                    1200, weightIn(scope, Modifier.fillMaxWidth(), 1f),
                    ComposeUtils.composableLambda(composer, -644948617, SearchFieldContent(viewModel, 1)), composer, 390, 0
                )
            }

            else -> {
                // The skip rule is the same as in the first branch; only the lambdas placed in the
                // two slots differ.
                val dirty =
                    if ((changed and 0xE) != 0) changed else (changed or (if (composer.changed(scope)) 4 else 2))
                if ((dirty and 0x5B) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                DelayedContent(
                    900, a.s(Modifier.fillMaxWidth(), 20, 0f, 2),
                    ComposeUtils.composableLambda(composer, -1860638066, SearchFieldContent(viewModel, 3)), composer, 438, 0
                )
                // In this branch the body lambda also receives the ColumnScope, along with
                // viewModel and the fixed index 24.
                DelayedContent(
                    1200, weightIn(scope, Modifier.fillMaxWidth(), 1f),
                    ComposeUtils.composableLambda(composer, 1176562743, UiLambda(24, scope, viewModel)), composer, 390, 0
                )
            }
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        when (caseIndex) {
            // Both branches make the same call, and the choice by caseIndex happens inside
            // renderCheckInPage. p3 becomes the changed flags, and a non-number there throws.
            0 -> renderCheckInPage(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            else -> renderCheckInPage(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
        }
    }
}
