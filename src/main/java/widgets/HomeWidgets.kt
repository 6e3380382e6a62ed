/*
 * Three stateless home-screen composables: a message for a day with no check-ins, the day's list
 * of check-in cards, and the action bar. Each takes its data and callbacks from the caller. The
 * list forwards taps to its two callbacks, and the bar forwards taps to BottomBarActionHandler
 * methods.
 */
package widgets

import actions.BottomBarActionHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.MoodCard
import app.components.PrimaryButton
import app.components.TextActionButton
import app.compose.field.MoodCardState
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography
import androidx.compose.foundation.clickable
import java.time.LocalDate

/** Shown for a day without check-ins; today's text asks for one. */
@Composable
fun EmptyDayMessage(date: LocalDate, isToday: Boolean, modifier: Modifier) {
    // The caller's modifier comes first, then 32dp of horizontal padding keeps the centred text
    // away from the edges.
    Box(modifier.padding(horizontal = 32.dp), contentAlignment = Alignment.Center) {
        // Only isToday picks the string: true gives the prompt for today, and false gives the
        // plain empty-day text.
        Text(
            stringResource(if (isToday) R.string.home_empty_today_message else R.string.home_empty_day_message),
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
    }
}

/** The chosen day's check-ins; tapping one opens it, and the last row opens the assistant. */
@Composable
fun EntriesList(
    entries: List<MoodCardState>,
    modifier: Modifier,
    onItemClick: (MoodCardState) -> Unit,
    onAssistant: () -> Unit,
) {
    // contentPadding insets the items by 22dp at the sides and 16dp at the top and bottom.
    // spacedBy adds 12dp between rows, including before the assistant row.
    LazyColumn(
        modifier,
        contentPadding = PaddingValues(horizontal = 22.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each row is keyed by entry.key, so a row's composition follows its entry when the list
        // changes. LazyColumn requires these keys to be unique. The badge is a 14dp circle in the
        // entry's colour.
        items(entries, key = { it.key }) { entry ->
            MoodCard(
                entry.mood,
                entry.emotions,
                entry.triggers,
                entry.time,
                Modifier.clickable { onItemClick(entry) },
                note = entry.note,
                badge = { Box(Modifier.size(14.dp).background(entry.color, CircleShape)) },
            )
        }
        // A single trailing item after all entries, shown even when entries is empty, so an empty
        // day still offers the assistant.
        item {
            TextActionButton(stringResource(R.string.home_assistant), onClick = onAssistant)
        }
    }
}

/** The bar under the calendar: history, add a check-in, stats. */
@Composable
fun ActionBar(handler: BottomBarActionHandler, modifier: Modifier) {
    // SpaceBetween puts history at the start, stats at the end and the add-mood button between
    // them.
    Row(
        modifier.padding(horizontal = 22.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each button takes a bound reference to a handler method, so a tap calls that method on
        // this handler.
        TextActionButton(stringResource(R.string.history_view_title), onClick = handler::onHistory)
        PrimaryButton(text = stringResource(R.string.home_add_mood), onClick = handler::onAddMood)
        TextActionButton(stringResource(R.string.stats_view_title), onClick = handler::onStats)
    }
}
