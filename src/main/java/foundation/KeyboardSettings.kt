/*
 * Builds KeyboardOptions from numeric codes: capitalization indexes a four-entry list (0 None up
 * to 3 Sentences), and imeAction is looked up in the map below.
 */
package foundation

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization

/** Keyboard options as compiled code builds them: capitalization, then the IME action, by number. */
fun keyboardOptions(capitalization: Int, imeAction: Int, mask: Int): KeyboardOptions = KeyboardOptions(
    capitalization = listOf(KeyboardCapitalization.None, KeyboardCapitalization.Characters, KeyboardCapitalization.Words, KeyboardCapitalization.Sentences)[capitalization],
    imeAction = imeActions.getValue(imeAction),
)

/**
 * The keys run from -1 to 7. getValue throws for any other code, just as the list index throws for
 * a capitalization outside 0..3.
 */
private val imeActions = mapOf(
    -1 to ImeAction.Unspecified, 0 to ImeAction.None, 1 to ImeAction.Default, 2 to ImeAction.Go, 3 to ImeAction.Search,
    4 to ImeAction.Send, 5 to ImeAction.Previous, 6 to ImeAction.Next, 7 to ImeAction.Done,
)
