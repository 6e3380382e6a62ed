/*
 * Stacks a title over the caller's content in one column, 12 dp apart, as a single section that is
 * only dimmed when disabled.
 */
package app.ui.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.LocalAppTypography

/** A section: its [title] over its [content], faded while not [enabled]. */
@Composable
fun LabeledSection(title: String, content: @Composable () -> Unit, enabled: Boolean) {
    // Alpha covers the title and the content together and changes only how they are drawn, so taps
    // still reach the content while disabled.
    Column(Modifier.alpha(if (enabled) 1f else 0.5f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, color = AppColors.sectionTitle, style = LocalAppTypography.current.sectionTitle)
        content()
    }
}
