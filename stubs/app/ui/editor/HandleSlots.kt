// Stand-ins for compose-foundation's internal selection-handle composables (the default handle,
// the handle at a position, the handle popup anchored at a reference point), which the copied
// ContentSlotLambda / ContentWrapperLambda kinds call. No job reaches them.
package app.ui.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import app.ui.selection.HandleAnchor

object HandleSlots {
    /** The default handle: an empty slot of [modifier]'s size. */
    @Composable
    fun placeholder(modifier: Modifier) = Spacer(modifier)

    /** [content] (or the default handle) at the packed offset [position]. */
    @Composable
    fun positioned(position: Long, modifier: Modifier, content: (@Composable () -> Unit)?) {
        Box(Modifier.offset { IntOffset((position shr 32).toInt(), position.toInt()) }) {
            if (content == null) placeholder(modifier) else content()
        }
    }

    /** [content] in a popup at the packed offset [position], aligned by [anchor]. */
    @Composable
    fun anchoredContent(position: Long, anchor: HandleAnchor, content: @Composable () -> Unit) {
        val alignment = when (anchor) {
            HandleAnchor.TopLeft -> Alignment.TopStart
            HandleAnchor.TopRight -> Alignment.TopEnd
            HandleAnchor.TopMiddle -> Alignment.TopCenter
        }
        Popup(alignment, IntOffset((position shr 32).toInt(), position.toInt())) { content() }
    }
}
