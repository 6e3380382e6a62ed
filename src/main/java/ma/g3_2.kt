package ma

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.NameField
import app.compose.compose

/** The kit's composables in the call form compiled code uses (not a class of the library). */
object g3_2 {
    /** The name field: [value], changed through [onValueChange], with [hint] while empty. */
    @Suppress("UNCHECKED_CAST")
    fun a(
        value: String, onValueChange: Function1<*, *>, hint: String?, modifier: Modifier,
        keyboardActions: KeyboardActions, keyboardOptions: KeyboardOptions, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose { NameField(value, onValueChange as (String) -> Unit, hint, modifier, keyboardActions, keyboardOptions) }
}
