@file:OptIn(ExperimentalMaterial3Api::class)

package ra

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.home.HomeState
import app.home.DateChoiceLauncher
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

/** The add-mood sheet's choice (home's DateChoiceLauncher) in the call form compiled-form code uses. */
@Suppress("UNCHECKED_CAST")
fun j_2(
    scope: CoroutineScope, sheetState: SheetState, onDateChanged: Function1<*, *>, showSheet: MutableState<*>,
    uiState: State<*>, kind: Int,
): () -> Unit = DateChoiceLauncher(
    scope, sheetState, onDateChanged as (LocalDate) -> Unit, showSheet as MutableState<Boolean>, uiState as State<HomeState>, kind,
)
