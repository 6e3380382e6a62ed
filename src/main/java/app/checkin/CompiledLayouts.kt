package app.checkin

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.compose

// Library layouts in the call form the check-in's compiled-form code uses: the arguments in the
// library's order, a null one left at its default, then the composer, the changed flags and the
// defaults mask (unused here). The content is a composable lambda the compiled code made.

/** AnimatedContent over [targetState]. */
object CompiledAnimatedContent {
    fun <S> animatedContent(
        targetState: S, modifier: Modifier, transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
        contentAlignment: Alignment?, label: String, contentKey: ((S) -> Any?)?, content: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        AnimatedContent(
            targetState,
            modifier,
            transitionSpec,
            contentAlignment ?: Alignment.TopStart,
            label,
            contentKey ?: { it },
        ) { content(this, it, currentComposer, 0) }
    }
}

/** BoxWithConstraints. */
object CompiledBoxWithConstraints {
    fun boxWithConstraints(
        modifier: Modifier, contentAlignment: Alignment?, propagateMinConstraints: Boolean, content: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        BoxWithConstraints(modifier, contentAlignment ?: Alignment.TopStart, propagateMinConstraints) {
            content(this, currentComposer, 0)
        }
    }
}
