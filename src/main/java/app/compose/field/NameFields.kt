/*
 * Runs the kit's NameField inside the given composer, turning nullable compiled-form arguments
 * into values NameField accepts.
 */
package app.compose.field

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.NameField
import app.compose.compose

/** The kit's name field in the call form compiled-form code uses. */
object NameFields {
    /**
     * onValueChange is cast without a check to (String) -> Unit, so it must take one argument.
     */
    @Suppress("UNCHECKED_CAST")
    fun nameField(value: String?, onValueChange: Any?, hint: String?, modifier: Modifier?, keyboardActions: KeyboardActions?, keyboardOptions: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            // A null value shows an empty field, a null modifier becomes Modifier, and null
            // keyboard actions use the library default.
            NameField(value.orEmpty(), onValueChange as (String) -> Unit, hint, modifier ?: Modifier, keyboardActions ?: KeyboardActions.Default)
        }
}
