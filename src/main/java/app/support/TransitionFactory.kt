package app.support

/** The scope of an AnimatedContent's transition, whatever its state type. */
typealias ContentTransitionScope = androidx.compose.animation.AnimatedContentTransitionScope<*>

/** Slides in and out, sideways or up and down, by the offset [offset] gives for the full size. */
object TransitionFactory {
    fun slideInHorizontally(offset: (Any?) -> Any?) = androidx.compose.animation.slideInHorizontally { offset(it) as Int }
    fun slideInVertically(offset: (Any?) -> Any?) = androidx.compose.animation.slideInVertically { offset(it) as Int }
    fun slideOutHorizontally(offset: (Any?) -> Any?) = androidx.compose.animation.slideOutHorizontally { offset(it) as Int }
    fun slideOutVertically(offset: (Any?) -> Any?) = androidx.compose.animation.slideOutVertically { offset(it) as Int }
}
