package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
class ChooseSelectedDateCoroutine(
    private val sheetState: SheetState,
    private val onDateChanged: (LocalDate) -> Unit,
    private val showSheet: MutableState<Boolean>,
    private val uiState: State<HomeState>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // hide() suspends until the sheet finishes hiding. If it is cancelled, showSheet stays
        // true and no date is reported.
        sheetState.hide()
        showSheet.value = false
        // This reports selectedDate. ChooseTodayCoroutine reports today instead.
        onDateChanged(uiState.value.selectedDate)
    }
}
