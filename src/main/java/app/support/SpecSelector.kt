/*
 * Chooses the animation spec for one segment of an enter/exit transition. Kind 0 reads the primary
 * effect, and every other kind reads the secondary effect. From PreEnter to Visible the enter
 * transition's spec is used, and from Visible to PostExit the exit transition's spec. Any other
 * segment, or a missing effect, gives DefaultSpec.fallback. invoke casts its first two arguments
 * and ignores the third.
 */
package app.support

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composer

class SpecSelector(val enter: EnterTransition, val exit: ExitTransition, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    // Each branch wraps the selection in a replaceable composition group with its own key.
    fun selectSpec(segment: Transition.Segment<Any?>, composer: Composer): FiniteAnimationSpec<*> = when (kind) {
        0 -> {
            composer.startReplaceableGroup(-57153604)
            // For example, a segment from Visible to PostExit with no primary exit effect gives
            // DefaultSpec.fallback.
            val spec = if (segment.isTransition(
                    EnterExitState.PreEnter,
                    EnterExitState.Visible
                )
            ) enter.data.primaryEffect?.spec ?: DefaultSpec.fallback else if (segment.isTransition(
                    EnterExitState.Visible,
                    EnterExitState.PostExit
                )
            ) exit.data.primaryEffect?.spec ?: DefaultSpec.fallback else DefaultSpec.fallback
            // Closes the group opened by startReplaceableGroup before returning, so start and end calls stay
            // balanced.
            composer.endReplaceableGroup()
            spec
        }

        else -> {
            // This branch opens its group with a key different from the one used for kind 0.
            composer.startReplaceableGroup(-53984035)
            val spec = if (segment.isTransition(
                    EnterExitState.PreEnter,
                    EnterExitState.Visible
                )
            ) enter.data.secondaryEffect?.spec ?: DefaultSpec.fallback else if (segment.isTransition(
                    EnterExitState.Visible,
                    EnterExitState.PostExit
                )
            ) exit.data.secondaryEffect?.spec ?: DefaultSpec.fallback else DefaultSpec.fallback
            composer.endReplaceableGroup()
            spec
        }
    }

    /**
     * The changed argument is unused, and any argument of the wrong type fails its cast here.
     */
    override fun invoke(segment: Any?, composer: Any?, changed: Any?): Any? = selectSpec(segment as Transition.Segment<Any?>, composer as Composer)
}
