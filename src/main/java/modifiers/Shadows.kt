package modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** A soft card shadow, only when [isEnabled]. */
fun Modifier.shadowIfEnabled(isEnabled: Boolean): Modifier =
    if (isEnabled) shadow(4.dp, RoundedCornerShape(24.dp)) else this

