package app.checkin

import androidx.compose.runtime.Composer
import app.components.NameField
import app.compose.compose
import app.compose.field.StyledTextField

/** The text inputs in the call form compiled-form code uses (composer and flags last). */
object CompiledInputs {
    /** The note box: [text] with its length out of 1000. */
    fun TextInputSection(text: String, onTextChange: (String) -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { StyledTextField(text, onTextChange) }

    /** A one-line field, as for a name. */
    fun TextInputField(text: String, onTextChange: (String) -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { NameField(text, onTextChange, null) }
}
