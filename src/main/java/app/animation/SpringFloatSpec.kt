/*
 * Adapts spring parameters to the finite vectorized spec interface by forwarding every member to
 * the VectorizedSpringSpec held in delegate. The private alias and helper functions only give the
 * library type and its constructor the names used below.
 */
package app.animation

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.animation.core.VectorizedSpringSpec

// The spring animations behind a VectorizedFloatAnimationSpec are internal to animation-core; the
// public VectorizedSpringSpec builds the same per-dimension springs from these three values.
private typealias VectorizedFloatAnimationSpec = VectorizedFiniteAnimationSpec<AnimationVector>

/**
 * Returns its argument unchanged, typed as the alias.
 */
private fun VectorizedFloatAnimationSpec(springs: VectorizedSpringSpec<AnimationVector>): VectorizedFloatAnimationSpec = springs

/**
 * Builds the spring spec; leaving out the threshold passes null.
 */
private fun SpringAnimations(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector? = null) =
    VectorizedSpringSpec(dampingRatio, stiffness, visibilityThreshold)

/**
 * Turns spring parameters into a VectorizedFiniteAnimationSpec by passing every call to one
 * VectorizedFloatAnimationSpec built at construction.
 */
class SpringFloatSpec(
    dampingRatio: Float,
    stiffness: Float,
    visibilityThreshold: AnimationVector?
) : VectorizedFiniteAnimationSpec<AnimationVector> {
    // This is a getter with no backing field, so it reads delegate at call time, after
    // construction has set it, even though delegate is declared below.
    override val isInfinite: Boolean
        get() = delegate.isInfinite

    /** The spec every call is passed to. */
    val delegate: VectorizedFloatAnimationSpec = VectorizedFloatAnimationSpec(
        if (visibilityThreshold != null) {
            SpringAnimations(dampingRatio, stiffness, visibilityThreshold)
        } else {
            SpringAnimations(dampingRatio, stiffness)
        }
    )

    // Each override passes its arguments to delegate in the same order and returns the result
    // unchanged.
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        return delegate.getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return delegate.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return delegate.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return delegate.getEndVelocity(initialValue, targetValue, initialVelocity)
    }
}
