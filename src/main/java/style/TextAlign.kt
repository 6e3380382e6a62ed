package style

import androidx.compose.ui.text.style.TextAlign

/** The alignment compiled code writes as its number (3 is centre). */
fun TextAlign(value: Int): TextAlign = text.TextAlignValue(value)
