// Stand-in for compose-foundation's internal LegacyTextFieldState, which the copied text-field
// lambdas (app/ui/editor TextEditLambda, TextChangeHandler; app/animation MultiCaseLambda kind 4)
// read, and for its TextFieldSelectionManager (EditorActionLambda's TextFieldController): only
// the members they use. No job reaches them.
package app.ui.editor

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession

class TextFieldState(
    val onValueChange: (TextFieldValue) -> Unit,
    val onImeActionPerformed: (ImeAction) -> Unit,
) {
    val processor = EditProcessor()

    val editProcessor: EditProcessor get() = processor

    var inputSession: TextInputSession? = null

    var hasFocus = false

    var toolbarVisible = false

    fun hasFocus(): Boolean = hasFocus
}

/** The selection manager of a text field: its value, undo history and toolbar. */
class TextFieldController(var value: TextFieldValue, val onValueChange: (TextFieldValue) -> Unit, val state: TextFieldState?) {
    var oldValue = value

    private val undoStack = ArrayDeque<TextFieldValue>()

    private val redoStack = ArrayDeque<TextFieldValue>()

    fun undo() {
        undoStack.removeLastOrNull()?.let { redoStack.addLast(value); onValueChange(it) }
    }

    fun redo() {
        redoStack.removeLastOrNull()?.let { undoStack.addLast(value); onValueChange(it) }
    }

    fun selectAll(showToolbar: Boolean) {
        onValueChange(createValue(value.annotatedString, TextRange(0, value.text.length)))
        state?.toolbarVisible = showToolbar
    }

    fun cut() {
        undoStack.addLast(value)
        val start = value.selection.min
        onValueChange(TextFieldValue(value.text.removeRange(start, value.selection.max), TextRange(start)))
    }

    fun hideToolbar() {
        state?.toolbarVisible = false
    }

    companion object {
        fun createValue(text: AnnotatedString, selection: TextRange): TextFieldValue = TextFieldValue(text, selection)
    }
}
