/*
 * Replaces the field's entire text with the given string and reports whether it did so. A
 * read-only or disabled field returns false and stays unchanged.
 */
package app.ui.editor

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.TextFieldValue

internal class TextChangeHandler(
    private val readOnly: Boolean,
    private val enabledFlag: Boolean,
    private val fieldState: TextFieldState,
    semantics: SemanticsPropertyReceiver,
) : (AnnotatedString) -> Boolean {
    override fun `invoke`(text: AnnotatedString): Boolean {
        if (readOnly || !enabledFlag) {
            return false
        }
        val inputSession = fieldState.inputSession
        val onValueChange = fieldState.onValueChange

        // With an active input session, the edit goes through editProcessor, so the IME receives
        // the same value that is passed to onValueChange.
        if (inputSession != null) {
            val processor = fieldState.editProcessor
            val newValue = processor.apply(listOf(DeleteAllCommand(), CommitTextCommand(text, newCursorPosition = 1)))
            inputSession.updateState(null, newValue)
            onValueChange.invoke(newValue)
        } else {
            // Without a session, the value is rebuilt directly with the cursor at the end: "abc"
            // gives TextRange(3, 3).
            val length = text.text.length
            onValueChange.invoke(TextFieldValue(text.text, TextRange(length, length)))
        }
        return true
    }
}
