/*
 * Serves two jobs, chosen by the constructor that built it. Kind 0 inserts text into a field and
 * returns whether it did. Kind 1 draws a handle path over the node's content. Both kinds share the
 * same six slots, so readOnly, singleLine, fieldState, data and extra hold different things per
 * kind, and invoke casts its argument to match.
 */
package app.ui.editor

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection

internal class TextEditLambda private constructor(
    private val kind: Int,
    private val readOnly: Boolean,
    private val singleLine: Boolean,
    private val fieldState: Any,
    private val data: Any,
    private val extra: Any,
) : (Any) -> Any {

    /**
     * In this constructor, readOnly holds startHandle, singleLine holds handlesCrossed, fieldState
     * holds the direction, data holds the path and extra holds the brush.
     */
    constructor(
        startHandle: Boolean,
        direction: LayoutDirection,
        handlesCrossed: Boolean,
        path: AndroidPath,
        brush: Brush,
    ) : this(1, startHandle, handlesCrossed, direction, path, brush)

    /**
     * In this constructor, singleLine holds enabled, data holds the semantics receiver, and extra
     * holds the value used when no session is active.
     */
    constructor(
        readOnly: Boolean,
        enabled: Boolean,
        state: TextFieldState,
        semantics: SemanticsPropertyReceiver,
        value: TextFieldValue,
    ) : this(0, readOnly, enabled, state, semantics, value)

    override fun `invoke`(input: Any): Any {
        if (kind == 0) {
            return insertText(input as AnnotatedString)
        }
        drawHandle(input as ContentDrawScope)
        return Unit
    }

    private fun insertText(text: AnnotatedString): Boolean {
        if (readOnly) {
            return false
        }
        // This check reads the enabled argument, so a disabled field also returns false.
        if (!singleLine) {
            return false
        }

        val state = fieldState as TextFieldState
        val inputSession = state.inputSession
        val onValueChange = state.onValueChange
        if (inputSession != null) {
            // Finishing the composition first commits any pending composing text. The insert then
            // replaces the selection and leaves the cursor just after the inserted text.
            val newValue = state.editProcessor.apply(
                listOf(FinishComposingTextCommand(), CommitTextCommand(text, newCursorPosition = 1))
            )
            inputSession.updateState(null, newValue)
            onValueChange.invoke(newValue)
        } else {
            val value = extra as TextFieldValue

            val currentText = value.text
            val start = value.selection.start
            val end = value.selection.end
            // Requires start not to be after end; a selection running backward throws here.
            if (end < start) {
                throw IndexOutOfBoundsException("End index ($end) is less than start index ($start).")
            }

            // Replace the selected range with the inserted text
            val builder = StringBuilder()
            builder.append(currentText, 0, start)
            builder.append(text)
            builder.append(currentText, end, currentText.length)

            // For example, "hello" with selection 1 to 3 and input "XY" builds "hXYlo", with the
            // cursor at 3.
            val cursor = text.length + start
            onValueChange.invoke(TextFieldValue(builder.toString(), TextRange(cursor, cursor)))
        }
        return true
    }

    private fun drawHandle(scope: ContentDrawScope) {
        // The content is drawn first, so the handle path lands on top of it.
        scope.drawContent()
        val direction = fieldState as LayoutDirection
        val handlesCrossed = singleLine
        val pointsLeft = direction == LayoutDirection.Ltr && !handlesCrossed ||
            direction == LayoutDirection.Rtl && handlesCrossed
        // A true result mirrors the path. With Ltr and no crossing, a start handle is mirrored and
        // an end handle is drawn as is; crossing the handles or switching to Rtl swaps each case.
        val transformed = if (readOnly) pointsLeft else !pointsLeft
        val path = data as Path
        val brush = extra as Brush
        if (transformed) {
            scope.withTransform({ scale(-1f, 1f, scope.center) }) {
                drawPath(path, brush)
            }
        } else {
            scope.drawPath(path, brush)
        }
    }
}
