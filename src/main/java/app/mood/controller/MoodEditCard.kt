/*
 * Draws one card of the mood edit: a header row with the title and an add action, above a wrapping
 * group of chips.
 */
package app.mood.controller

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.TextActionButton
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.LocalAppTypography

/** A card of the mood edit: [title], an "Add new" action ([onAdd]) and the chips of [content]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MoodEditCard(title: String, onAdd: () -> Unit, content: @Composable () -> Unit) {
    // The background comes before the padding, so the surface colour and card shape also fill the
    // 16 dp inset around the contents.
    Column(Modifier.fillMaxWidth().background(AppColors.surface, AppShapes.card).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title whatever width the action button leaves, which pushes the
            // button to the row's end.
            Text(title, Modifier.weight(1f), color = AppColors.textPrimary, style = LocalAppTypography.current.title)
            TextActionButton(stringResource(R.string.action_add_new), onClick = onAdd)
        }
        // FlowRow wraps the chips onto new lines once the card's width runs out, and it adds no
        // spacing between them.
        FlowRow { content() }
    }
}
