@file:OptIn(InternalComposeApi::class)

package app.onboarding2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.checkin.CompiledBoxWithConstraints
import app.compose.compose

// The check-in's compiled-form code calls the runtime, the layouts and its own pieces under these
// names.

/** Horizontal padding; bit 1 of [defaults] leaves the vertical padding at 0. */
internal fun androidx.compose.foundation.layout.a.s(modifier: Modifier, horizontal: Int, vertical: Float, defaults: Int): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = if (defaults and 2 != 0) 0.dp else vertical.dp)

/** BoxWithConstraints. */
internal fun androidx.compose.foundation.layout.a.a(
    modifier: Modifier, contentAlignment: Alignment?, propagateMinConstraints: Boolean, content: ComposableLambda,
    composer: Composer, changed: Int, defaults: Int,
) = CompiledBoxWithConstraints.boxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content, composer, changed, defaults)

/** Canvas. */
internal fun androidx.compose.foundation.a.a(modifier: Modifier, onDraw: (DrawScope) -> Unit, composer: Composer, changed: Int) =
    composer.compose { Canvas(modifier, onDraw) }


/**
 * Remembers "Save and skip" of the note pages (kind 6 the check-in's, 7 the onboarding's): it hands
 * [onSubmit] an empty note.
 */
internal fun io.ktor.client.plugins.LayoutOutlines.u(kind: Int, onSubmit: (String) -> Unit, composer: Composer): () -> Unit =
    { onSubmit("") }.also { composer.updateRememberedValue(it) }

/** The [weight] of a child in a column, as compiled code calls ColumnScope.weight. */
internal fun weightIn(scope: androidx.compose.foundation.layout.ColumnScope, modifier: Modifier, weight: Float) =
    with(scope) { modifier.weight(weight) }

/** The keys of the pickers' chips: an emotion's or a trigger's id. */
internal object ChipKeys {
    val emotionId: (Any?) -> Any? = app.mood.edit.MoodNavigationLambda(3)
    val triggerId: (Any?) -> Any? = app.mood.edit.MoodNavigationLambda(2)
}
