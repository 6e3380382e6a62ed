package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** A ball coloured by the emotions' family colours (the accent when there are none). */
@Composable
fun EmotionOrb(colors: List<Color>, modifier: Modifier = Modifier) {
    Box(modifier.background(orbBrush(colors), CircleShape))
}

/** A radial blend of [colors]; one colour fades to the background. */
fun orbBrush(colors: List<Color>): Brush = when (colors.size) {
    0 -> Brush.radialGradient(listOf(AppColors.accentLight, AppColors.accent))
    1 -> Brush.radialGradient(listOf(colors[0], colors[0].copy(alpha = 0.4f)))
    else -> Brush.radialGradient(colors)
}
