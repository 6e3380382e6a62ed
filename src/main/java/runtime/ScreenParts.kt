package runtime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.Chip
import app.components.TimelineDate
import app.seltaria.stats.StatsTab

// Pieces the bodies of ScreenContent call by the names they read.

object ScreenParts {
    /** The space above the subscription dates. */
    @Composable
    fun datesSpacer() = Spacer(Modifier.height(20.dp))

    /** The purchase date of the subscription. */
    @Composable
    fun purchaseDate(date: String) = TimelineDate(date)

    /** The expiry date of the subscription. */
    @Composable
    fun expiryDate(date: String) = TimelineDate(date)

    /** The stats tabs: one chip per tab, the [selected] one marked. */
    @Composable
    fun statsTabs(selected: StatsTab, modifier: Modifier?, onSelect: (StatsTab) -> Unit) {
        Row(modifier ?: Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (tab in StatsTab.entries) {
                Chip(tab.name, tab == selected, onClick = { onSelect(tab) })
            }
        }
    }
}

/** The key the selected-items row scrolls again on: how many items it shows. */
internal fun androidx.compose.foundation.lazy.LazyListState.itemCount(): Int = layoutInfo.totalItemsCount
