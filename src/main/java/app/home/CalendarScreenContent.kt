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
    onDateSelected: (MoodCardState) -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onToday: () -> Unit,
    uiState: State<HomeUiState>,
    isLoading: MutableState<Boolean>,
    onDateChanged: (LocalDate) -> Unit,
    pagerState: SheetState,
) {
    Column(
        modifier = Modifier.padding(paddingValues).fillMaxSize()
    ) {
        // Reading uiState.value here makes the whole column recompose on every state change.
        val state = uiState.value

        // The pager is left out entirely when there are no weeks.
        if (state.calendarMode.weeks.isNotEmpty()) {
            // A new EntrySelectedHandler is created on every recomposition.
            WeekPager(
                state.calendarMode,
                state.selectedDate.toString(),
                state.currentPage,
                EntrySelectedHandler(viewModel),
            )
        }

        // No entries list at all leaves an empty space instead of a message.
        if (state.entries != null && state.entries.isEmpty()) {
            // The boolean is true only when the selected date equals today.
            EmptyDayMessage(
                state.selectedDate,
                state.selectedDate == state.today,
                Modifier.fillMaxWidth().weight(1f),
            )
        } else if (state.entries != null && state.entries.isNotEmpty()) {
            EntriesList(
                state.entries ?: emptyList(),
                Modifier.fillMaxWidth().weight(1f),
                remember(onDateSelected) { { onDateSelected(it) } },
                remember(onPrevious) { { onPrevious() } },
            )
        } else {
            // All three branches take weight 1f, so the action bar sits in the same place whether
            // a list, a message or nothing is shown.
            Spacer(Modifier.fillMaxWidth().weight(1f))
        }

        ActionBar(
            remember(onNext, onToday, uiState, isLoading, onDateChanged) {
                // Rebuilt only when a key changes. uiState and isLoading are passed as holders, so
                // the handler reads current values.
                BottomBarActionHandler(onNext, onToday, onDateChanged, uiState, isLoading)
            },
            Modifier.fillMaxWidth().padding(vertical = 16.dp),
        )

        // Coroutines launched from the sheet are cancelled when this composable leaves the
        // composition.
        val scope = rememberCoroutineScope()

        // The sheet exists only while isLoading is true. Dismissing it sets the flag to false,
        // which removes the sheet.
        if (isLoading.value) {
            ModalBottomSheet(
                onDismissRequest = remember(isLoading) { { isLoading.value = false } },
                sheetState = pagerState,
                shape = RoundedCornerShape(30.dp, 30.dp, 0.dp, 0.dp),
                containerColor = SheetBackground,
            ) {
                // The content gets the same pagerState and isLoading that the date coroutines hide
                // and reset.
                DateSheetContent(uiState, scope, pagerState, onDateChanged, isLoading)
            }
        }
    }
}
