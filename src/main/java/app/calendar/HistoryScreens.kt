/*
 * Shows the history screen: a Scaffold whose top bar holds a back button, and whose body
 * ScreenContentLambda fills from the calendar state, inside the Scaffold's padding. HistoryScreen
 * is the navigation's entry and leaves the view model and onAdd at their defaults.
 */
package app.calendar

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.TopBar
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.ui.editor.ScreenContentLambda
import androidx.compose.ui.res.painterResource
import app.components.BarIconButton

object HistoryScreens {
    /** "home/history": the month view under a bar with the way back; a check-in opens by its id. */
    @Composable
    fun ContentScreen(
        viewModel: CalendarViewModel? = null,
        onBack: () -> Unit,
        onOpenMood: (String) -> Unit,
        onAdd: (() -> Unit)? = null,
    ) {
        // A view model passed in wins; otherwise the one scoped to this composition is fetched, so
        // a caller can supply its own.
        val vm = viewModel ?: viewModel<CalendarViewModel>()
        // Collecting as state makes the body recompose on each new uiState value.
        val state = vm.uiState.collectAsState()
        // Without onAdd, the body gets EmptyAction instead.
        Scaffold(
            topBar = {
                TopBar(stringResource(R.string.history_view_title), {
                    BarIconButton(painterResource(R.drawable.ic_back), onBack, contentDescription = "Back")
                })
            },
            containerColor = AppColors.background,
        ) { padding ->
            ScreenContentLambda(vm, state, onAdd ?: EmptyAction, onOpenMood, 3)(padding)
        }
    }
}

/** "home/history", as the navigation calls it. */
@Composable
fun HistoryScreen(onBack: () -> Unit, onOpenMood: (String) -> Unit) = HistoryScreens.ContentScreen(onBack = onBack, onOpenMood = onOpenMood)
