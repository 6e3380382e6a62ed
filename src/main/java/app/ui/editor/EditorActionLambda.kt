/*
 * Runs one TextFieldController edit picked by kind. Kinds 0 to 3 undo, redo, select all or cut,
 * and return true. Higher kinds run a toolbar variant and return Unit.
 */
package app.ui.editor

import androidx.compose.ui.text.TextRange
import app.ui.editor.TextFieldController

class EditorActionLambda(
    private val kind: Int,
    private val target: TextFieldController,
) : () -> Any {
    override fun `invoke`(): Any {
        return when (kind) {
            0, 1, 2, 3 -> runAction()
            else -> {
                runToolbarAction()
                Unit
            }
        }
    }

    private fun runAction(): Boolean {
        when (kind) {
            0 -> target.undo()
            1 -> target.redo()
            2 -> target.selectAll(true)
            else -> target.cut()
        }
        return true
    }

    // Kinds 4 to 6 hide the toolbar after their action; the rest selects the whole text
    private fun runToolbarAction() {
        when (kind) {
            4 -> {
                target.selectAll(true)
                target.hideToolbar()
            }
            5 -> {
                target.cut()
                target.hideToolbar()
            }
            6 -> {
                target.undo()
                target.hideToolbar()
            }
            else -> {
                // Keeps the same text and selects all of it; for example, a text of length 5 gives
                // TextRange(0, 5).
                val newValue = TextFieldController.createValue(
                    target.value.annotatedString,
                    TextRange(0, target.value.annotatedString.text.length),
                )
                target.onValueChange(newValue)
                // oldValue keeps its own text and takes only the new selection.
                target.oldValue = target.oldValue.copy(selection = newValue.selection)
                val state = target.state
                if (state != null) {
                    // The toolbar is shown only when a state is attached; without one, the
                    // selection still changes.
                    state.toolbarVisible = true
                }
            }
        }
    }
}
