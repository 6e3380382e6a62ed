/*
 * Draws the add-mood bottom sheet: a centred title, a row spelling out the currently selected day,
 * and a Today row. Both rows pass the same scope, sheet state, date callback, sheet flag and home
 * state to DateChoiceLauncher, differing only in kind 0 or 1. dateChoiceLauncher casts loosely
 * typed arguments back to these types for compiled-form callers. The casts are unchecked, so a
 * mistyped argument fails only when the launcher reads it.
 */
package sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.OptionRow
import app.home.HomeState
import app.home.DateChoiceLauncher
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope

/** The add-mood sheet: a check-in for the chosen day, or for today. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateSheetContent(
    uiState: State<HomeState>,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDateChanged: (LocalDate) -> Unit,
    showSheet: MutableState<Boolean>,
) {
    // Puts 24 dp of padding around the content and the same gap between the title and the two
    // rows.
    Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
        Text(
            stringResource(R.string.tracking_date_popup_title),
            Modifier.fillMaxWidth(),
            color = AppColors.heading,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.largeTitle,
        )
        // "Tuesday 27, January 2023"
        OptionRow(
            label = uiState.value.selectedDate.format(DateTimeFormatter.ofPattern("EEEE d, MMMM yyyy")),
            onClick = DateChoiceLauncher(scope, sheetState, onDateChanged, showSheet, uiState, 0),
        )
        // Kind 1 marks the Today choice for DateChoiceLauncher, and kind 0 marks the selected-day
        // row above. Each row gets a new launcher instance on every recomposition, built from the
        // current values.
        OptionRow(
            label = stringResource(R.string.today),
            onClick = DateChoiceLauncher(scope, sheetState, onDateChanged, showSheet, uiState, 1),
        )
    }
}

/** The sheet's day choice (DateChoiceLauncher) in the call form compiled-form code uses. */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
fun dateChoiceLauncher(
    scope: CoroutineScope, sheetState: SheetState, onDateChanged: Function1<*, *>, showSheet: MutableState<*>,
    uiState: State<*>, kind: Int,
): () -> Unit = DateChoiceLauncher(
    scope, sheetState, onDateChanged as (LocalDate) -> Unit, showSheet as MutableState<Boolean>, uiState as State<HomeState>, kind,
)
