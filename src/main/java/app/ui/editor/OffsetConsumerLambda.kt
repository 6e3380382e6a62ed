/*
 * Passes every Offset it receives straight to the DragHandler's handleOffset method.
 */
package app.ui.editor

import androidx.compose.ui.geometry.Offset

class OffsetConsumerLambda(
    private val kind: Int,
    private val state: DragHandler,
) : (Offset) -> Unit {

    override fun `invoke`(offset: Offset) {
        state.handleOffset(offset)
    }
}
