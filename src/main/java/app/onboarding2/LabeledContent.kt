/*
 * Draws a text input from the stored text and change callback: mode 0 uses TextInputSection and
 * any other mode uses TextInputField. The composer's own changed argument is ignored; instead the
 * stored changedFlags, with the lowest bit set, are passed through ChangedFlags.update.
 */
package app.onboarding2

import androidx.compose.runtime.Composer
import app.checkin.CompiledInputs.TextInputSection
import app.checkin.CompiledInputs.TextInputField

class LabeledContent(
    val text: String,
    val onTextChange: (String) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
    val mode: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        when (mode) {
            0 -> TextInputSection(text, onTextChange, composer, recompose.ChangedFlags.update(changedFlags or 1), defaultFlags)
            else -> TextInputField(text, onTextChange, composer, recompose.ChangedFlags.update(changedFlags or 1), defaultFlags)
        }
    }
}
