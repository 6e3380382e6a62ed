/*
 * Builds the home screen from HomeViewModel's state flow. The state is collected once, read by the
 * top bar to pick the assistant icon, and handed whole to CalendarScreenContent along with the
 * sheet state and its open flag. A one-off event carried in the state starts TodayCoroutine, keyed
 * on that event. The bar's buttons call the given callbacks directly, and opening a mood forwards
 * only the clicked item's key.
 */
package app.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.TextActionButton
import app.compose.field.ScreenComposables
import app.data.entity.ChatStage
import app.home.CalendarScreenContent
import app.home.HomeViewModel
import app.home.TodayCoroutine
import app.telnozo.seltaria.R
import app.theme.AppColors
import java.time.LocalDate

object HomeScaffold {
    /**
     * The home screen: the bar (premium, today's assistant, settings), the week calendar, the
     * chosen day's check-ins and the bar below them. When the first load finds no check-in for
     * today, the check-in for today opens by itself, once.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(
        viewModel: HomeViewModel,
        onHistory: () -> Unit,
        onStats: () -> Unit,
        onSettings: () -> Unit,
        onPremium: () -> Unit,
        onOpenMood: (String) -> Unit,
        onDateChanged: (LocalDate) -> Unit,
        onAssistant: () -> Unit,
    ) {
        // Reading uiState.value here and in the bar subscribes those places, so each emission
        // recomposes the event effect and the assistant icon.
        val uiState = viewModel.state.collectAsState()
        // The sheet starts closed. remember, not rememberSaveable, keeps the flag, so it survives
        // recomposition but not a configuration change.
        val showSheet = remember { mutableStateOf(false) }
        val sheetState = rememberModalBottomSheetState()
        val event = uiState.value.event
        // The effect restarts whenever event changes by equality, cancelling the previous run. A
        // change back to null restarts it but does nothing.
        LaunchedEffect(event) {
            if (event != null) TodayCoroutine(event, onDateChanged, viewModel)(this)
        }
        Scaffold(
            topBar = {
                Row(
                    Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextActionButton(stringResource(R.string.home_premium), onClick = onPremium)
                    // The weighted spacer pushes the premium button to the start and the two icon
                    // buttons to the end.
                    Spacer(Modifier.weight(1f))
                    IconButton(onClick = onAssistant) {
                        // Tip and Quote get their own icons, and every other stage falls back to
                        // the assistant icon. The content description is the same for all three.
                        val icon = when (uiState.value.chatState) {
                            ChatStage.Tip -> R.drawable.ic_tip
                            ChatStage.Quote -> R.drawable.ic_quote
                            else -> R.drawable.ic_ai_assistant
                        }
                        Icon(painterResource(icon), stringResource(R.string.home_assistant), tint = AppColors.textPrimary)
                    }
                    IconButton(onClick = onSettings) {
                        ScreenComposables.settingsIcon(currentComposer, 0)
                    }
                }
            },
            containerColor = AppColors.background,
        ) { padding ->
            CalendarScreenContent(
                padding,
                viewModel,
                { onOpenMood(it.key) },
                onAssistant,
                onHistory,
                onStats,
                uiState,
                showSheet,
                onDateChanged,
                sheetState,
            )
        }
    }
}
