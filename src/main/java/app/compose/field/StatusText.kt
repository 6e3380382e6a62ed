/*
 * Draws a status message in one of three looks picked by kind: kinds 0 and 1 give primary-colored
 * body text, kind 2 a spinner over a centered headline, and any other kind secondary-colored
 * caption text. Colors come from app constants and styles from the nearest provided
 * LocalAppTypography.
 */
package app.compose.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTypography
import app.theme.PrimaryTextColor
import app.theme.SecondaryTextColor

/**
 * Shows a text in the style selected by kind.
 */
class StatusText(private val text: String, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0, 1 -> Text(text, color = PrimaryTextColor, style = LocalAppTypography.current.body)
            // Progress indicator with a centered label below it.
            2 -> Column(
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(color = PrimaryTextColor)
                // TextAlign.Center centers each wrapped line, while the column's alignment centers
                // the whole text under the spinner.
                Text(text, color = PrimaryTextColor, textAlign = TextAlign.Center, style = LocalAppTypography.current.headline)
            }
            else -> Text(text, color = SecondaryTextColor, style = LocalAppTypography.current.caption)
        }
    }
}
