/*
 * Lays out a check-in as a card: a column with a header row and up to three optional text lines
 * below it, spaced 6dp apart. Lists are joined into single strings here, so callers pass names
 * rather than composables. badge and actions are slots the caller fills.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.LocalAppTypography

/**
 * One check-in: [badge], the mood name, its "HH:mm" [time] and [actions] on the first line, then
 * the emotion and trigger names and the [note], each left out when empty.
 */
@Composable
fun MoodCard(
    mood: String,
    emotions: List<String>,
    triggers: List<String>,
    time: String,
    modifier: Modifier = Modifier,
    note: String = "",
    badge: @Composable () -> Unit = {},
    actions: @Composable () -> Unit = {},
) {
    val typography = LocalAppTypography.current
    Column(
        modifier.fillMaxWidth().background(AppColors.surface, AppShapes.card).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // weight(1f) on the mood name lets it take the leftover width, so the time and the actions
        // stay at the end edge.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            badge()
            Text(mood, Modifier.weight(1f), color = AppColors.textPrimary, style = typography.title)
            Text(time, color = AppColors.textSecondary, style = typography.caption)
            actions()
        }
        // Emotions are joined with commas, e.g. [Calm, Tired] shows "Calm, Tired"; an empty list
        // adds no line and no extra gap.
        if (emotions.isNotEmpty()) {
            Text(emotions.joinToString(", "), color = AppColors.textPrimary, style = typography.body)
        }
        if (triggers.isNotEmpty()) {
            // Triggers use a middle dot and the smaller label style, e.g. [Work, Sleep] shows
            // "Work · Sleep".
            Text(triggers.joinToString(" · "), color = AppColors.textSecondary, style = typography.label)
        }
        // isNotBlank, unlike the list checks above, also hides a note made only of spaces.
        if (note.isNotBlank()) {
            Text(note, color = AppColors.textPrimary, style = typography.body)
        }
    }
}
