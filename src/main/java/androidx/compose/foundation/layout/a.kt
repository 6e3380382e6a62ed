package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Padding modifiers in the call form compiled-form code uses (not a class of the library). */
object a {
    fun p(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    fun q(modifier: Modifier, horizontal: Float): Modifier = modifier.padding(horizontal = horizontal.dp)

    /** The start padding of [padding] in dp. */
    fun h(padding: PaddingValues, layoutDirection: LayoutDirection): Float = padding.calculateStartPadding(layoutDirection).value

    /** The end padding of [padding] in dp. */
    fun g(padding: PaddingValues, layoutDirection: LayoutDirection): Float = padding.calculateEndPadding(layoutDirection).value
}
