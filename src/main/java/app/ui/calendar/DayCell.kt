/*
 * Renders one calendar day as text, picking its colour from whether the day can be chosen.
 */
package app.ui.calendar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.theme.LocalAppTypography
import java.time.LocalDate

/** A day's number, greyed when the day can't be chosen. */
@Composable
fun DayCell(date: LocalDate, enabled: Boolean, modifier: Modifier) {
    // Shows only the day of month, so the same number appears in every month.
    Text(
        date.dayOfMonth.toString(),
        modifier,
        color = if (enabled) AppColors.textPrimary else AppColors.muted,
        style = LocalAppTypography.current.label,
    )
}
