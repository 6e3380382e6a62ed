package selection

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compose.compose
import app.seltaria.stats.StatsTab
import app.seltaria.stats.EmotionStatsTab
import app.seltaria.stats.StatsScreenState
import app.seltaria.stats.TriggerStatsTab
import app.seltaria.stats.StatsViewModel
import kotlinx.coroutines.CoroutineScope

/** Brings the newest selected item (the first) into view. */
class ListScrollEffect(private val state: LazyListState, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollToItem(0)
    }
}

/** A slot holding compiled-form [content]. */
@Suppress("UNCHECKED_CAST")
class SlotContent(private val kind: Int, private val content: Any) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** The stats page of the selected tab (the AnimatedContent content of the stats body). */
fun PageContent(
    viewModel: StatsViewModel,
    onOpen: () -> Any?,
    uiState: State<*>,
    kind: Int,
): @Composable AnimatedContentScope.(StatsTab) -> Unit = { tab ->
    val state = uiState.value as StatsScreenState
    when (tab) {
        StatsTab.Triggers -> TriggerStatsTab(state.triggerTabState, viewModel::onChartEntrySelected, { onOpen() })
        StatsTab.Emotions -> EmotionStatsTab(state.emotionTabState, viewModel::onChartEntrySelected, { onOpen() })
    }
}

/** The search of a picker, under the names the selection header imports. */
typealias SelectionState = app.compose.field.SearchState
typealias ClearSelectionAction = app.compose.field.ClearSnapshotAction
