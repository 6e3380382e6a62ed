package app.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.screen.HomeScaffold
import java.time.LocalDate
import kotlin.jvm.internal.Ref

/**
 * The "home/main" route: a chosen date opens the check-in for it, a check-in card opens its edit
 * ([onOpenMood], with the check-in's id), and the bars open history, stats, settings, premium and
 * the assistant. [moodId] is the route's shared holder; the add route reads it through [onAddMood].
 */
@Composable
fun HomeScreen(
    onAddMood: (LocalDate) -> Unit,
    onHistory: () -> Unit,
    onStats: () -> Unit,
    onSettings: () -> Unit,
    onPremium: () -> Unit,
    onAssistant: () -> Unit,
    moodId: Ref.ObjectRef<String?>,
    onOpenMood: (String) -> Unit = {},
) {
    HomeScaffold.Screen(viewModel(), onHistory, onStats, onSettings, onPremium, onOpenMood, onAddMood, onAssistant)
}
