package app.support

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import app.compose.compose

// The library's API in the call forms the compiled-form code in this package (ComposeLambda2,
// ContentMeasurePolicy, PlaceLayoutFunction, SpecSelector, StateLambda) uses: packed sizes and
// offsets, pixel values in dp.

/** Whether the segment runs from [initial] to [target]. */
internal fun Transition.Segment<Any?>.isTransition(initial: Any?, target: Any?): Boolean = initialState == initial && targetState == target

/** Measures under packed [constraints]. */
internal fun Measurable.measure(constraints: Long): Placeable = measure(Constraints(constraints))

/** The layout of [width] x [height] whose children [place] puts in place. */
internal fun MeasureScope.layoutWith(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, place: (Any?) -> Any?): MeasureResult =
    layout(width, height, alignmentLines) {
        CurrentPlacement.scope = this
        place(this)
    }

/** Aligns the packed [size] in the packed [space]: the packed offset. */
internal fun Alignment.alignPacked(size: Long, space: Long, layoutDirection: LayoutDirection): Long =
    align(geometry.unpackIntSize(size), geometry.unpackIntSize(space), layoutDirection).let { (it.x.toLong() shl 32) or (it.y.toLong() and 0xFFFFFFFFL) }

/** The y of a packed offset. */
internal fun IntOffset.Companion.packedY(packed: Long): Int = packed.toInt()

/** An offset's packed coordinates. */
internal val Offset.packed: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/** [px] pixels in dp. */
internal fun SubcomposeMeasureScope.dpOf(px: Int): Float = px.toDp().value

/** The top padding in dp. */
internal fun PaddingValues.topValue(): Float = calculateTopPadding().value

/** The bottom padding in dp. */
internal fun PaddingValues.bottomValue(): Float = calculateBottomPadding().value

/** A transition's AnimatedVisibility and AnimatedContent in the call form compiled code uses. */
object CompiledTransitions {
    @Suppress("UNCHECKED_CAST")
    fun animatedVisibility(
        transition: Transition<Any?>, visible: Function1<*, *>, modifier: Modifier, enter: EnterTransition, exit: ExitTransition,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        transition.AnimatedVisibility(visible as (Any?) -> Boolean, modifier, enter, exit) {
            if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
            else (content as (AnimatedVisibilityScope, Composer, Int) -> Unit)(this, currentComposer, 0)
        }
    }

    /** A transition's AnimatedContent. */
    @Suppress("UNCHECKED_CAST")
    fun animatedContent(
        transition: Transition<Any?>, modifier: Modifier, transitionSpec: Function1<*, *>, contentAlignment: Alignment,
        contentKey: Function1<*, *>, content: Function4<*, *, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        transition.AnimatedContent(
            modifier,
            transitionSpec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
            contentAlignment,
            contentKey as (Any?) -> Any?,
        ) { target ->
            if (content is ComposableLambda) content.invoke(this, target, currentComposer, 0)
            else (content as (AnimatedContentScope, Any?, Composer, Int) -> Unit)(this, target, currentComposer, 0)
        }
    }
}
