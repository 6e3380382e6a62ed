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
    ) = CompiledAnimatedContent.animatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, changed, defaults)

    /** A transition's AnimatedContent. */
    fun e(
        transition: androidx.compose.animation.core.Transition<Any?>, modifier: Modifier, transitionSpec: Function1<*, *>,
        contentAlignment: Alignment, contentKey: Function1<*, *>, content: Function4<*, *, *, *, *>,
        composer: Composer, changed: Int, defaults: Int,
    ) = app.support.CompiledTransitions.animatedContent(transition, modifier, transitionSpec, contentAlignment, contentKey, content, composer, changed, defaults)

    /** An x and a y packed into one Long, as IntOffset holds them. */
    fun f(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
