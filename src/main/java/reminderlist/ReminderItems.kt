/*
 * Draws one reminder as a full-width row, with its time as tappable text at the start and its
 * on/off switch at the end.
 */
package reminderlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.models.Reminder
import app.theme.AppColors
import app.theme.LocalAppTypography

object ReminderItems {
    /** One reminder: its time (a tap opens the time picker) and its switch. */
    @Composable
    fun ReminderItem(reminder: Reminder, onToggle: (Boolean) -> Unit, onTimeClick: (String) -> Unit) {
        // SpaceBetween pushes the time to the start and the switch to the end. CenterVertically
        // lines the two up on one axis.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            // The tap passes the reminder's date string, the time shown here, so the time picker
            // can start from that value.
            Text(
                reminder.date,
                Modifier.clickable { onTimeClick(reminder.date) },
                color = AppColors.textPrimary,
                style = LocalAppTypography.current.headline,
            )
            // The switch shows reminder.active and only reports the new value to onToggle. It
            // flips on screen only once the caller updates the reminder.
            Switch(
                reminder.active,
                onToggle,
                colors = SwitchDefaults.colors(checkedTrackColor = AppColors.accent, uncheckedTrackColor = AppColors.divider),
            )
        }
    }
}
