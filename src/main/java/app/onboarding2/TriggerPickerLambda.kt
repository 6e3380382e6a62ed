/*
 * Composes the trigger picker that fills the body slot of the triggers page: a ChipFlowPicker over
 * the shared SearchState, sized by a 1f weight in the column scope captured at construction. The
 * picker gets a chip key, two ChipFlowPickerLambda renderers (one for picked triggers, one for
 * trigger options) and an add button. The add button receives the CoroutineScope so it can start
 * work. invoke takes only the Composer and the changed flags, so the column scope has to come from
 * the constructor.
 */
package app.onboarding2

import androidx.compose.ui.Modifier
import app.components.ChipFlowPicker
import app.compose.field.SearchState
import app.mood.edit.MoodNavigationLambda
import util.ComposeUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth

class TriggerPickerLambda(
    val columnScope: ColumnScope,
    val viewModel: SearchState,
    val scope: CoroutineScope,
    val caseIndex: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * The two branches differ only in the chip-key instance, the chip indices, the add button variant
     * and the content keys.
     */
    fun renderCheckInScaffold(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Nothing changed and the composer may skip: jump to the group end
                if ((changed and 0xB) == 2) {
                    // With changed = 2 the mask gives 2 and the body may skip. With changed = 3
                    // the mask gives 3, so the body composes.
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val weightedModifier = weightIn(
                    columnScope,
                    Modifier.fillMaxWidth(),
                    1f
                )
                ChipFlowPicker(
                    viewModel, weightedModifier, ChipKeys.triggerId,
                    ComposeUtils.composableLambda(composer, -413552932, ChipFlowPickerLambda(viewModel, 2)),
                    ComposeUtils.composableLambda(composer, 901651012, ChipFlowPickerLambda(viewModel, 3)),
                    ComposeUtils.composableLambda(composer, 2127747641, AddButtonContent(0, viewModel, scope)),
                    composer,
                    224648,
                    0
                )
            }

            else -> {
                if ((changed and 0xB) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val weightedModifier = weightIn(
                    columnScope,
                    Modifier.fillMaxWidth(),
                    1f
                )
                // Indices 10 and 11 reach the else branches of ChipFlowPickerLambda, so these
                // chips use action indices 4 and 5. Indices 2 and 3 in the first branch use 0 and
                // 1 instead.
                ChipFlowPicker(
                    viewModel, weightedModifier, MoodNavigationLambda(5),
                    ComposeUtils.composableLambda(composer, 1236379869, ChipFlowPickerLambda(viewModel, 10)),
                    ComposeUtils.composableLambda(composer, -901239739, ChipFlowPickerLambda(viewModel, 11)),
                    ComposeUtils.composableLambda(composer, -1280563398, AddButtonContent(1, viewModel, scope)),
                    composer,
                    224648,
                    0
                )
            }
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        when (caseIndex) {
            // Both branches make the same call. A non-Composer in p1 or a non-number in p2 makes
            // the cast throw.
            0 -> renderCheckInScaffold(p1 as Composer, (p2 as Number).toInt())
            else -> renderCheckInScaffold(p1 as Composer, (p2 as Number).toInt())
        }
    }
}
