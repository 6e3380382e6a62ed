/*
 * Pointer callback that passes only the offset, not the PointerInputChange, on to the
 * DragHandler's handleDrag method.
 */
package app.ui.editor

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class PointerPositionLambda(
    private val kind: Int,
    private val state: DragHandler,
) : (PointerInputChange, Offset) -> Unit {

    override fun `invoke`(change: PointerInputChange, offset: Offset) {
        state.handleDrag(offset)
    }
}
