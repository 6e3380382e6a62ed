/*
 * Building blocks for the stats screen: a titled section card, a full-width row wrapper, an
 * empty-state check on a page's state value, and the pill-shaped button that opens the paywall.
 * The composables hold no state. isEmptyState is a plain function that can be called outside
 * composition.
 */
package widgets

import util.ComposeUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.seltaria.stats.EmotionStatsState
import app.seltaria.stats.TriggerStatsState
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppShapes
import app.theme.LocalAppTypography

/** A titled white card holding one section of the stats. */
@Composable
fun SectionCard(title: String, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The order is caller modifier, full width, card background, then 20dp padding inside that
    // background.
    Column(
        modifier.fillMaxWidth().background(AppColors.surface, LocalAppShapes.current.card).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(title, color = AppColors.textPrimary, style = LocalAppTypography.current.title)
        // content runs in ColumnScope, so its children also get the 12dp spacing below the title.
        content()
    }
}

/** One row of a section card. */
@Composable
fun StatsItem(content: @Composable () -> Unit) {
    // ComposeUtils.bridged returns content itself unless its class has a typed invoke without an
    // abstract generic bridge. In that case it returns a wrapping lambda, which is cast back to a
    // composable function here.
    @Suppress("UNCHECKED_CAST")
    Box(Modifier.fillMaxWidth()) { (ComposeUtils.bridged(content) as @Composable () -> Unit)() }
}

/** True while the page state holds nothing to show: no value, an empty list or a tab with no records. */
fun isEmptyState(pageState: MutableState<*>): Boolean = when (val value = pageState.value) {
    // Branches are tried in order. For example, null or an empty list gives true, and a
    // TriggerStatsState with one top trigger gives false. Any other value, even an empty String,
    // gives false.
    null -> true
    is Collection<*> -> value.isEmpty()
    is TriggerStatsState -> value.topTriggers.isEmpty()
    is EmotionStatsState -> value.topEmotions.isEmpty()
    else -> false
}

/** The button that opens the paywall from the stats. */
@Composable
fun ActionContent(onClick: () -> Unit) {
    // clickable comes before padding, so the whole pill, including its 14dp padding, responds to
    // taps. CircleShape rounds both ends.
    Row(
        Modifier.fillMaxWidth().background(AppColors.accent, CircleShape).clickable(onClick = onClick).padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription leaves the lock icon out of accessibility, and the text beside
        // it carries the meaning.
        Icon(painterResource(R.drawable.ic_lock), null, Modifier.size(16.dp), tint = AppColors.onAccent)
        Text(stringResource(R.string.stats_blurred_unlock_button), color = AppColors.onAccent, style = LocalAppTypography.current.buttonLabel)
    }
}
