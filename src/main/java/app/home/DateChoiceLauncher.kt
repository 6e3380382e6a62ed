/*
 * Starts one of two date coroutines in the given scope, each time building a new one from the same
 * sheet state, date callback, showSheet flag and home state. As a () -> Unit, an instance can
 * stand wherever a plain click callback is expected, and calling it returns at once while the
 * coroutine runs on.
 */
package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate

// kind 0 launches ChooseSelectedDateCoroutine, any other kind ChooseTodayCoroutine.
@OptIn(ExperimentalMaterial3Api::class)
class DateChoiceLauncher(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDateChanged: (LocalDate) -> Unit,
    private val showSheet: MutableState<Boolean>,
    private val uiState: State<HomeState>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        launch()
    }

    fun launch() {
        when (kind) {
            0 -> scope.launch {
                ChooseSelectedDateCoroutine(sheetState, onDateChanged, showSheet, uiState).invoke(this)
            }

            else -> scope.launch {
                ChooseTodayCoroutine(sheetState, onDateChanged, showSheet, uiState).invoke(this)
            }
        }
    }
}
