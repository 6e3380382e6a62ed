/*
 * Shows a Reminder as a row with its time text at the start and a switch at the end. Neither
 * changes the reminder; both only report to the caller, which must save the change for the row to
 * update.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.models.Reminder
import app.theme.AppColors
import app.theme.LocalAppTypography

/** One reminder: its time (a tap asks for another) and a switch that turns it on or off. */
@Composable
fun ReminderRow(reminder: Reminder, onToggle: (Boolean) -> Unit, onTimeClick: (String) -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An inactive reminder keeps its time visible but greyed with the muted colour; a tap
        // passes the current date string so the caller can start the picker from it.
        Text(
            reminder.date,
            Modifier.clickable { onTimeClick(reminder.date) }.padding(vertical = 8.dp),
            color = if (reminder.active) AppColors.textPrimary else AppColors.muted,
            style = LocalAppTypography.current.title,
        )
        // onToggle gets the switch's new value directly, e.g. false when an active reminder is
        // switched off.
        Switch(
            checked = reminder.active,
            onCheckedChange = onToggle,
            colors = SwitchDefaults.colors(checkedTrackColor = AppColors.accent),
        )
    }
}
