package app.compose.chip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One chip of a mood edit card, [padding] dp from its neighbours. */
@Composable
fun MoodChip(padding: Int, content: @Composable () -> Unit) {
    Box(Modifier.padding(padding.dp)) { content() }
}
