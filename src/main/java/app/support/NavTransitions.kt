package app.support

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

// The navigation transitions under the names compiled-form code uses.

typealias t0_2 = EnterTransition
typealias u0_2 = ExitTransition
typealias w_2<S> = AnimatedContentTransitionScope<S>

/** Horizontal slides; the offset lambda maps the full width to the start or end offset. */
@Suppress("UNCHECKED_CAST")
object s0_2 {
    fun l(offset: Any): EnterTransition = slideInHorizontally(initialOffsetX = offset as (Int) -> Int)

    fun p(offset: Any): ExitTransition = slideOutHorizontally(targetOffsetX = offset as (Int) -> Int)
}
