package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.models.ConditionKind
import app.models.EmotionalTrend
import b6.ScreenContentLambda
import kotlin.jvm.internal.Ref

/** The box around one trend card of the emotional goal. */
@Composable
fun TrendOptionCard(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}

/** One selectable trend; choosing it stores its kind in [selection] and in [goal]. */
@Composable
fun TrendOptionContent(trend: EmotionalTrend, selection: MutableState<ConditionKind?>, goal: Ref.ObjectRef<Any?>) {
    ScreenContentLambda(trend, selection, goal, 9).invoke(currentComposer, 0)
}
