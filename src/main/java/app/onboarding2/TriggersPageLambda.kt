package app.onboarding2

import androidx.compose.foundation.layout.a
import androidx.compose.ui.Modifier
import app.components.DelayedContent
import app.compose.field.SearchState
import util.ComposeUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Like EmotionsPageLambda, but the body is a TriggerPickerLambda, and the CoroutineScope is passed
 * through so the add button can launch work.
 */
class TriggersPageLambda(
    val caseIndex: Int,
    val viewModel: SearchState,
    val scope: CoroutineScope
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * columnScope is the layout scope used for weighting. The scope field is the CoroutineScope and is
     * only forwarded.
     */
    fun renderCheckInPage(columnScope: ColumnScope, composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Mark the scope as changed (4) or unchanged (2) unless the caller already did
                val dirty =
                    if ((changed and 0xE) != 0) changed else (changed or (if (composer.changed(columnScope)) 4 else 2))
                // With the caller passing 0 and an unchanged columnScope, dirty is 2, which is not
                // 18, so this only skips when the caller also set bit 16.
                if ((dirty and 0x5B) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                DelayedContent(
                    900, a.s(Modifier.fillMaxWidth(), 20, 0f, 2),
                    ComposeUtils.composableLambda(composer, -1062531236, SearchFieldContent(viewModel, 2)), composer, 438, 0
                )
                // caseIndex 0 forwards content variant 0; any other value forwards variant 1.
                DelayedContent(
                    1200, weightIn(columnScope, Modifier.fillMaxWidth(), 1f),
                    ComposeUtils.composableLambda(
                        composer,
                        -1897433133,
                        TriggerPickerLambda(columnScope, viewModel, scope, 0)
                    ), composer, 390, 0
                )
            }

            else -> {
                val dirty =
                    if ((changed and 0xE) != 0) changed else (changed or (if (composer.changed(columnScope)) 4 else 2))
                if ((dirty and 0x5B) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                DelayedContent(
                    900, a.s(Modifier.fillMaxWidth(), 20, 0f, 2),
                    ComposeUtils.composableLambda(composer, 232425821, SearchFieldContent(viewModel, 4)), composer, 438, 0
                )
                DelayedContent(
                    1200, weightIn(columnScope, Modifier.fillMaxWidth(), 1f),
                    ComposeUtils.composableLambda(
                        composer,
                        -1728148780,
                        TriggerPickerLambda(columnScope, viewModel, scope, 1)
                    ), composer, 390, 0
                )
            }
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        // Both branches are identical; caseIndex is handled inside renderCheckInPage.
        when (caseIndex) {
            0 -> renderCheckInPage(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            else -> renderCheckInPage(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
        }
    }
}
