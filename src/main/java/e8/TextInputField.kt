package e8

import androidx.compose.runtime.Composer
import app.checkin.CompiledInputs

/** The one-line field under the name compiled-form code imports, in its call form. */
fun TextInputField(text: String, onTextChange: (String) -> Unit, composer: Composer, changed: Int, defaults: Int) =
    CompiledInputs.TextInputField(text, onTextChange, composer, changed, defaults)
