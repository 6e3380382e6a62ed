/*
 * Builds the month parts of the history screen: a month header with arrows to the previous and
 * next months, a themed divider, and the list of days. The arrows only report taps through
 * onPrevious and onNext; the caller chooses the month text and whether each arrow is enabled.
 * HistoryEntries shows nothing while loading and a centred message for an empty month. Otherwise
 * it lets LazyListItemBuilder fill a LazyColumn with the periods and the day-click callback.
 */
package app.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.calendar.HistoryState
import app.compose.field.LazyListItemBuilder
import app.compose.field.ScreenComposables
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography

/** The month and the arrows to the months before and after, each only where there are check-ins. */
@Composable
fun MonthSelector(monthText: String, canGoBack: Boolean, canGoForward: Boolean, onPrevious: () -> Unit, onNext: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // A disabled IconButton ignores taps, so onPrevious is never called while canGoBack is
        // false. The same holds for onNext and canGoForward.
        IconButton(onClick = onPrevious, enabled = canGoBack) {
            ScreenComposables.previousIcon(currentComposer, 0)
        }
        // weight(1f) gives the title all the width left between the two buttons, and the centred
        // alignment keeps the text in the middle of that space.
        Text(
            monthText,
            Modifier.weight(1f),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title,
        )
        IconButton(onClick = onNext, enabled = canGoForward) {
            ScreenComposables.nextIcon(currentComposer, 0)
        }
    }
}

/**
 * A horizontal rule in the theme's divider colour, inset by the padding the caller gives.
 */
@Composable
fun HistoryDivider(padding: PaddingValues) {
    HorizontalDivider(Modifier.padding(padding), color = AppColors.divider)
}

/** The month's days with their check-ins, newest first, or a word that there are none. */
@Composable
fun HistoryEntries(data: HistoryState, onAddClick: () -> Unit, onDayClick: (Any?) -> Unit) {
    // While loading, nothing is composed, so the empty-month message cannot appear before the
    // periods arrive.
    if (data.isLoading) return
    // Once loading is done, an empty period list means the month has no check-ins to show.
    if (data.historyPeriods.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                stringResource(R.string.history_empty_month_message),
                color = AppColors.textSecondary,
                style = LocalAppTypography.current.body,
            )
        }
        // Returning here means no LazyColumn is composed for an empty month.
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // The builder is invoked with this LazyListScope and adds one set of items per period,
        // passing onDayClick through to the rows.
        LazyListItemBuilder(onDayClick, data.historyPeriods)(this)
    }
}
