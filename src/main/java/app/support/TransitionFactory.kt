package app.support

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically

// The slide transitions, under the names the transition lambdas (MoodNavigationLambda) use.
typealias WeekState = androidx.compose.animation.AnimatedContentTransitionScope<*>
typealias EnterTransition = androidx.compose.animation.EnterTransition
typealias ExitTransition = androidx.compose.animation.ExitTransition

/** Slides in and out, sideways or up and down, by the offset [offset] gives for the full size. */
object TransitionFactory {
    fun enterFade(offset: (Any?) -> Any?): EnterTransition = slideInHorizontally { offset(it) as Int }
    fun enterSlide(offset: (Any?) -> Any?): EnterTransition = slideInVertically { offset(it) as Int }
    fun exitFade(offset: (Any?) -> Any?): ExitTransition = slideOutHorizontally { offset(it) as Int }
    fun exitSlide(offset: (Any?) -> Any?): ExitTransition = slideOutVertically { offset(it) as Int }
}
