package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.orbBrush

/** A small round badge of [size] dp in the emotions' colours. */
@Composable
fun EmotionBadge(colors: List<Color>, size: Int) {
    Box(Modifier.size(size.dp).background(orbBrush(colors), CircleShape))
}
