package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size modifiers in the call form compiled-form code uses (not a class of the library). */
object c_2 {
    fun d(modifier: Modifier): Modifier = modifier.fillMaxSize()

    fun e(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    fun f(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    fun k(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    fun n(modifier: Modifier, width: Dp): Modifier = modifier.width(width)
}
