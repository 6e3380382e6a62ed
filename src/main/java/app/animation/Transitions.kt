package app.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/** The scope a navigation transition lambda runs in. */
typealias TransitionScope = AnimatedContentTransitionScope<NavBackStackEntry>

/** Horizontal slides of the navigation routes; [offset] maps the full width to the start or end offset. */
@Suppress("UNCHECKED_CAST")
object Transitions {
    fun slideIn(offset: Any): EnterTransition = slideInHorizontally(initialOffsetX = offset as (Int) -> Int)

    fun slideOut(offset: Any): ExitTransition = slideOutHorizontally(targetOffsetX = offset as (Int) -> Int)
}
