package app.onboarding3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.models.ConditionKind
import app.models.EmotionalTrend

/** An emotional-trend chip ([StepContentLambda]) as a composable. */
class CheckInOptionContent(
    private val trend: EmotionalTrend,
    private val selection: State<*>,
    private val onSelect: (Any?) -> Unit,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        StepContentLambda(trend, selection as State<ConditionKind>, onSelect, kind).invoke(currentComposer, 0)
    }
}
