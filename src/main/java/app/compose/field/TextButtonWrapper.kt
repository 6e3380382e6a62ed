/*
 * Holds the arguments of a plain text button and composes PlainTextButton with them when invoked,
 * letting the button be passed around as an object.
 */
package app.compose.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.button.PlainTextButton

class TextButtonWrapper(
    private val text: String,
    private val textColor: Color,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        PlainTextButton(text, textColor, modifier, enabled, onClick)
    }
}
