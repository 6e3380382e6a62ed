/*
 * Adapts TrendChipLambda to a plain @Composable call by casting the selection to
 * State<ConditionKind> and invoking the lambda with the current composer.
 */
package app.onboarding3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.models.ConditionKind
import app.models.EmotionalTrend

/** An emotional-trend chip ([TrendChipLambda]) as a composable. */
class TrendChipContent(
    private val trend: EmotionalTrend,
    private val selection: State<*>,
    private val onSelect: (Any?) -> Unit,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // With flags 0, (0 and 11) is 0, not 2, so the lambda's skip check never fires and the
        // chip is always drawn.
        TrendChipLambda(trend, selection as State<ConditionKind>, onSelect, kind).invoke(currentComposer, 0)
    }
}
