package app.compose.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FiniteAnimationSpec

/** The change between two steps: the new one fades in with [enter] while the old one fades out with [exit]. */
class TransitionSpecLambda(
    private val kind: Int,
    private val enter: FiniteAnimationSpec<Float>,
    private val exit: FiniteAnimationSpec<Float>,
) : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn(enter) togetherWith fadeOut(exit)
}
