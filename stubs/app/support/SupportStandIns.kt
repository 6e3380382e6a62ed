// Stand-ins for animation's internal members that the copied app.support lambdas read:
// AnimatedContent's child data (ChildData.isTarget) and its scope's measured size, an enter or exit
// transition's TransitionData (fade and scale/slide specs) and the default spring
// (DefaultAlphaAndScaleSpring). Only the members those lambdas use; no job reaches them.
package app.support

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize
import java.util.WeakHashMap

/** A child's parent data: whether it is measured first (the target content). */
class RowHolder(val measureFirst: Boolean)

private val measuredSizes = WeakHashMap<ContentTransitionScope, MutableState<IntSize>>()

/** The size the content measured to. */
internal val ContentTransitionScope.measuredSize: MutableState<IntSize>
    get() = measuredSizes.getOrPut(this) { mutableStateOf(IntSize.Zero) }

/** One animated effect of a transition: its spec. */
class TransitionEffect(val spec: FiniteAnimationSpec<*>)

/** A transition's effects: primary (fade) and secondary (scale). */
class TransitionData(val primaryEffect: TransitionEffect? = null, val secondaryEffect: TransitionEffect? = null)

internal val EnterTransition.data: TransitionData get() = TransitionData()

internal val ExitTransition.data: TransitionData get() = TransitionData()

object DefaultSpec {
    val fallback: FiniteAnimationSpec<Float> = spring(stiffness = 400f)
}

object TransitionDefaults {
    val defaultSpec: FiniteAnimationSpec<Float> = DefaultSpec.fallback
}
