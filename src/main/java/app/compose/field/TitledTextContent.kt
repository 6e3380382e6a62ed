/*
 * Holds a title, text and container colors, modifier, enabled flag and click handler, and composes
 * a FilledTextButton with them each time it is invoked.
 */
package app.compose.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.button.FilledTextButton

class TitledTextContent(
    private val title: String,
    private val textColor: Color,
    private val containerColor: Color,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        FilledTextButton(title, textColor, containerColor, modifier, enabled, onClick)
    }
}
