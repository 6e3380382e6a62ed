/*
 * Renders one of three wrappers chosen by kind, casting the untyped target and content to the
 * types that kind expects. Kind 0 hands a Modifier to HandleSlots.positioned and kind 1 hands a
 * HandleAnchor to HandleSlots.anchoredContent. Other kinds read packedValue as a packed Color,
 * provide it as LocalContentColor, and run the content as a RowScope extension on target.
 */
package app.ui.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.editor.HandleSlots
import app.ui.selection.HandleAnchor
import androidx.compose.material3.LocalContentColor

class ContentWrapperLambda(
    private val packedValue: Long,
    private val target: Any,
    private val content: Function<Unit>,
    private val changedFlags: Int,
    private val kind: Int,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun render() {
        // If the target or content does not match the type its kind expects, the cast throws
        // ClassCastException.
        when (kind) {
            0 -> HandleSlots.positioned(packedValue, target as Modifier, content as (@Composable () -> Unit)?)
            1 -> HandleSlots.anchoredContent(packedValue, target as HandleAnchor, content as @Composable () -> Unit)
            else -> CompositionLocalProvider(LocalContentColor provides Color(packedValue.toULong())) {
                (content as @Composable RowScope.() -> Unit)(target as RowScope)
            }
        }
    }
}
