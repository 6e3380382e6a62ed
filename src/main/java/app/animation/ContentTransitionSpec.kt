package app.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.State
import app.onboarding2.NavDirection

/**
 * The transition between two check-in pages: the new page slides in from the end going forward and
 * from the start going back, by the value of [direction] when the page changes. [kind] 20 is the
 * check-in pager, the only one.
 */
class ContentTransitionSpec(
    val kind: Int,
    val direction: State<NavDirection>,
) : (AnimatedContentTransitionScope<Int>) -> ContentTransform {

    override fun invoke(scope: AnimatedContentTransitionScope<Int>): ContentTransform {
        val sign = if (direction.value == NavDirection.Forward) 1 else -1
        return (slideInHorizontally { sign * it } + fadeIn()) togetherWith
            (slideOutHorizontally { -sign * it } + fadeOut())
    }
}
