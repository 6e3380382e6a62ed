/*
 * Adapts a DragHandler to a no-argument callback: kinds 0 and 2 copy, and any other kind pastes.
 */
package app.ui.editor

internal class ActionInvokerLambda(
    private val kind: Int,
    private val handler: DragHandler,
) : () -> Unit {

    override fun `invoke`() {
        when (kind) {
            0, 2 -> handler.onCopy()
            else -> handler.onPaste()
        }
    }
}
