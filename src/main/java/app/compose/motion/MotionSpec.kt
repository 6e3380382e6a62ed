package app.compose.motion

import androidx.compose.animation.core.FiniteAnimationSpec

/** How long and how a step of the mood edit fades. */
typealias MotionSpec = FiniteAnimationSpec<Float>
