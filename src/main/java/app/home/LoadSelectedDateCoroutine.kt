package app.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
class LoadSelectedDateCoroutine(
    private val pagerState: SheetState,
    private val onDateChanged: (LocalDate) -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val uiState: State<HomeUiState>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // hide() suspends until the sheet finishes hiding. If it is cancelled, isLoading stays
        // true and no date is reported.
        pagerState.hide()
        isLoading.value = false
        // This reports today. InitialDateCoroutine reports selectedDate instead.
        val datePassed = uiState.value.today
        onDateChanged(datePassed)
    }
}
