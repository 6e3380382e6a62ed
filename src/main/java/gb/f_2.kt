package gb

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.checkin.CompiledAnimatedContent

/** AnimatedContent in the call form compiled-form code uses (not a library class). */
object f_2 {
    fun <S> d(
        targetState: S, modifier: Modifier, transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
        contentAlignment: Alignment?, label: String, contentKey: ((S) -> Any?)?, content: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) = CompiledAnimatedContent.d(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, changed, defaults)
}
