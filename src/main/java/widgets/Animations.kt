/*
 * Lets compiled-form code create a transition's child animation through
 * LayoutScopes.transitionAnimation without always supplying an animation spec.
 */
package widgets

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compose.compiled.LayoutScopes

/** A transition's child animation, for compiled-form code that builds a cross-fade itself. */
object Animations {
    /**
     * A null spec falls back to a default tween<Float>(). All other arguments, including the
     * untyped values and converter, pass through unchanged.
     */
    fun createTransitionAnimation(
        transition: Transition<*>, initialValue: Any?, targetValue: Any?, spec: FiniteAnimationSpec<*>?,
        converter: TwoWayConverter<*, *>, label: String, composer: Composer,
    ): State<Any?> = LayoutScopes.transitionAnimation(transition, initialValue, targetValue, spec ?: tween<Float>(), converter, label, composer)
}
