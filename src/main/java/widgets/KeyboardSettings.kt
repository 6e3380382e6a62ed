package widgets

import androidx.compose.foundation.text.KeyboardOptions

/** Keyboard options as compiled code builds them: capitalization, then the IME action, by number. */
fun KeyboardSettings(capitalization: Int, imeAction: Int, mask: Int): KeyboardOptions = foundation.keyboardOptions(capitalization, imeAction, mask)
