/*
 * Draws a button label as Text in the given color, with alpha set to 0.5 when enabled is false.
 */
package app.compose.field

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class TextButtonContent(private val color: Color, private val text: String, private val enabled: Boolean) { @Composable operator fun invoke(scope: RowScope) { Text(text, color = if (!enabled) color.copy(alpha = 0.5f) else color) }
}
