/*
 * Draws the two kinds of row in the history list: a date header for each day, and a column with
 * that day's check-in cards and an optional text card for the day's tip or quote. Each check-in is
 * turned into card fields by toCardState before MoodCard draws it. A tap on a card sends that
 * check-in's id to the caller's onClick, and the value onClick returns is ignored.
 */
package app.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.HistoryMoodItems
import app.calendar.HistoryPeriod
import app.components.MoodCard
import app.compose.field.toCardState
import app.models.FavoriteTip
import app.models.Quote
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.LocalAppTypography
import java.time.format.DateTimeFormatter

/** A day's header in the history: its date, kept at the top while its check-ins scroll. */
@Composable
fun HistoryPeriodHeader(group: HistoryPeriod) {
    // The minimum height of 42dp keeps the header the same size whatever the text style. The
    // background fill means the header paints over anything behind it instead of letting it show
    // through.
    Box(
        Modifier.fillMaxWidth().heightIn(min = 42.dp).background(AppColors.background),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The pattern gives the full weekday name, the day number without padding and the full
        // month name, with no year. The names come from the default locale, because ofPattern uses
        // it.
        Text(
            group.date.format(DateTimeFormatter.ofPattern("EEEE d MMMM")),
            color = AppColors.stickyHeaderText,
            style = LocalAppTypography.current.dateHeader,
        )
    }
}

/** A day's check-ins, then the tip or quote of that day's chat; tapping a check-in opens it. */
@Composable
fun HistoryItemRow(item: HistoryMoodItems, onClick: (Any?) -> Any?) {
    // spacedBy puts 12dp between any two cards, including the suggestion card. The 12dp of bottom
    // padding separates this day's last card from the next header.
    Column(Modifier.fillMaxWidth().padding(bottom = 12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        for (mood in item.userMoods) {
            // The card fields are rebuilt on every recomposition. Their color also fills the 14dp
            // round badge.
            val card = mood.toCardState()
            // The click lambda captures this iteration's mood, so each card reports its own
            // check-in's id.
            MoodCard(
                card.mood,
                card.emotions,
                card.triggers,
                card.time,
                Modifier.clickable { onClick(mood.id) },
                note = card.note,
                badge = { Box(Modifier.size(14.dp).background(card.color, CircleShape)) },
            )
        }
        // Only FavoriteTip and Quote carry text. Any other value, null included, gives null, so no
        // suggestion card is drawn.
        val suggestion = when (val s = item.suggestion) {
            is FavoriteTip -> s.message
            is Quote -> s.quote
            else -> null
        }
        // With no suggestion text, the column holds only the check-in cards.
        if (suggestion != null) {
            Text(
                suggestion,
                Modifier.fillMaxWidth().background(AppColors.surface, AppShapes.card).padding(16.dp),
                color = AppColors.textSecondary,
                style = LocalAppTypography.current.body,
            )
        }
    }
}
