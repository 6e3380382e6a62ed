/*
 * Draws a bar under a label row, with its inner fill's width set by the ratio of value to max.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.LocalAppTypography

/** A labelled bar filled in proportion to [value] out of [max]. */
@Composable
fun Indicator(value: Int, max: Int, color: Color, startPadding: Float, endPadding: Float, label: String) {
    // The start and end padding arrive as floats and are used as dp.
    Column(Modifier.fillMaxWidth().padding(start = startPadding.dp, end = endPadding.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight makes the label take the leftover width, which pushes the number to the
            // right end.
            Text(label, Modifier.weight(1f), color = AppColors.textPrimary, style = LocalAppTypography.current.label)
            Text(value.toString(), color = AppColors.textSecondary, style = LocalAppTypography.current.caption)
        }
        Spacer(Modifier.height(4.dp))
        // The track is painted in the divider colour, and the fill box inside it has the same 8 dp
        // height.
        Box(Modifier.fillMaxWidth().height(8.dp).background(AppColors.divider, CircleShape)) {
            // Example: value 3 of max 4 gives 0.75. A max of 0 or below gives 0, so the bar shows
            // empty instead of dividing by zero.
            val fraction = if (max > 0) value.toFloat() / max else 0f
            // The clamp keeps the fill inside the track: 6 of 4 (1.5) draws full, and a negative
            // value draws nothing.
            Box(Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).height(8.dp).background(color, CircleShape))
        }
    }
}

