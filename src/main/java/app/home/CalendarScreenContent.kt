/*
 * Lays out the calendar screen as one column: a week pager, then the selected day's entries or an
 * empty-day message, then an action bar, with a date-picking bottom sheet on top. All of it is
 * drawn from the HomeState inside uiState. A tapped week entry goes to EntrySelectedHandler, which
 * works through the view model. The action bar handler and the sheet share the showSheet flag and
 * onDateChanged, so either side can open or close the sheet.
 */
package app.home

import actions.BottomBarActionHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import app.compose.field.MoodCardState
import sheets.DateSheetContent
import app.theme.SheetBackground
import widgets.ActionBar
import widgets.EmptyDayMessage
import widgets.EntriesList
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarScreenContent(
    paddingValues: PaddingValues,
    viewModel: HomeViewModel,
    onMoodSelected: (MoodCardState) -> Unit,
    onAssistant: () -> Unit,
    onHistory: () -> Unit,
    onStats: () -> Unit,
    uiState: State<HomeState>,
    showSheet: MutableState<Boolean>,
    onDateChanged: (LocalDate) -> Unit,
    sheetState: SheetState,
) {
    Column(
        modifier = Modifier.padding(paddingValues).fillMaxSize()
    ) {
        // Reading uiState.value during composition subscribes this composable to the state, so
        // each new HomeState redraws the column.
        val state = uiState.value

        // With no weeks the pager is left out, and the day area below moves up into its space.
        if (state.calendarUiState.weeks.isNotEmpty()) {
            WeekPager(
                state.calendarUiState,
                state.selectedDate.toString(),
                state.initialWeek,
                EntrySelectedHandler(viewModel),
            )
        }

        // No entries list at all leaves an empty space instead of a message.
        if (state.entries != null && state.entries.isEmpty()) {
            // The second argument is true only when the empty day is today's date.
            EmptyDayMessage(
                state.selectedDate,
                state.selectedDate == state.today,
                Modifier.fillMaxWidth().weight(1f),
            )
        } else if (state.entries != null && state.entries.isNotEmpty()) {
            // The callbacks are wrapped in lambdas remembered per callback, so EntriesList gets
            // the same instance until the callback itself changes.
            EntriesList(
                state.entries ?: emptyList(),
                Modifier.fillMaxWidth().weight(1f),
                remember(onMoodSelected) { { onMoodSelected(it) } },
                remember(onAssistant) { { onAssistant() } },
            )
        } else {
            // Every one of the three branches uses weight(1f), so the day area always fills the
            // room between pager and action bar.
            Spacer(Modifier.fillMaxWidth().weight(1f))
        }

        ActionBar(
            remember(onHistory, onStats, uiState, showSheet, onDateChanged) {
                // Rebuilt only when a key changes. uiState and showSheet are passed as holders, so
                // the handler reads current values.
                BottomBarActionHandler(onHistory, onStats, onDateChanged, uiState, showSheet)
            },
            Modifier.fillMaxWidth().padding(vertical = 16.dp),
        )

        // The scope lives as long as this composable and is handed to DateSheetContent for its
        // date coroutines.
        val scope = rememberCoroutineScope()

        // The sheet exists only while showSheet is true. Dismissing it sets the flag to false,
        // which removes the sheet.
        if (showSheet.value) {
            // Only the top corners are rounded, at 30.dp, so the sheet meets the bottom edge of
            // the screen squarely.
            ModalBottomSheet(
                onDismissRequest = remember(showSheet) { { showSheet.value = false } },
                sheetState = sheetState,
                shape = RoundedCornerShape(30.dp, 30.dp, 0.dp, 0.dp),
                containerColor = SheetBackground,
            ) {
                // The content gets the same sheetState and showSheet that the date coroutines hide
                // and reset.
                DateSheetContent(uiState, scope, sheetState, onDateChanged, showSheet)
            }
        }
    }
}
