package app.seltaria.stats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.assistant.PremiumPreferences
import app.components.BarIconButton
import app.components.TopBar
import app.support.ComposeLambda
import app.telnozo.seltaria.R
import app.theme.AppColors
import b6.ScreenContentLambda
import com.github.mikephil.charting.data.Entry
import runtime.ScreenContent
import widgets.SectionCard

/** The weekly stats: the Triggers and Emotions pages of the week, with the week picker. */
@Composable
fun StatsScreen(onBack: () -> Unit, onPremium: () -> Unit, viewModel: StatsViewModel = viewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            TopBar(
                stringResource(R.string.stats_view_title),
                navigationIcon = { BarIconButton(painterResource(R.drawable.ic_back), onBack, contentDescription = "Back") },
            )
        },
        containerColor = AppColors.background,
    ) { padding ->
        ScreenContent(viewModel, uiState, onPremium, 8).invoke(padding, currentComposer, 0)
    }
}

/**
 * The Triggers page: the moods-vs-triggers pie with the selected mood's triggers, the paywall button
 * for a free user (slice taps are premium), and the top, feel-good and feel-bad trigger cards.
 */
@Composable
fun TriggerStatsTab(state: TriggerStatsState, onChartSelected: (Entry) -> Unit, onPremium: () -> Unit) {
    val pageState = remember(state) { mutableStateOf(state) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(20.dp)) {
        state.innerChartValue?.let { chart -> ScreenContentLambda(chart, state, onChartSelected, 11).invoke(currentComposer, 0) }
        if (!PremiumPreferences.instance.isPremium()) {
            ActionContentLambda(onPremium, 0)()
        }
        for (kind in 0..2) {
            StatsSectionLambda(pageState, state, kind)()
        }
    }
}

/**
 * The Emotions page: the moods-vs-emotions pie with the selected mood's emotions, the paywall
 * button for a free user, and the week's top emotions.
 */
@Composable
fun EmotionStatsTab(state: EmotionStatsState, onChartSelected: (Entry) -> Unit, onPremium: () -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(20.dp)) {
        state.innerChartValue?.let { chart -> ScreenContentLambda(chart, state, onChartSelected, 10).invoke(currentComposer, 0) }
        if (!PremiumPreferences.instance.isPremium()) {
            ActionContentLambda(onPremium, 1)()
        }
        SectionCard(stringResource(R.string.stats_top_emotions_title)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ComposeLambda(11, state).invoke(this, currentComposer, 0)
            }
        }
    }
}
