// Stand-in for compose-foundation's internal text selection manager (TextFieldSelectionManager
// and its drag observer), which the copied selection lambdas in src/main/java/app/ui/editor call:
// only the members they call.
package app.ui.editor

import androidx.compose.ui.geometry.Offset

interface DragHandler {
    fun onCopy()

    fun onPaste()

    fun handleOffset(offset: Offset)

    fun handleDrag(offset: Offset)
}
