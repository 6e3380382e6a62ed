package e7

import androidx.compose.runtime.Composer
import app.checkin.CompiledInputs

/** The note box under the name compiled-form code imports, in its call form. */
fun TextInputSection(text: String, onTextChange: (String) -> Unit, composer: Composer, changed: Int, defaults: Int) =
    CompiledInputs.TextInputSection(text, onTextChange, composer, changed, defaults)
