/*
 * Draws one titled SectionCard of trigger statistics from a TriggerStatsState, with one StatsItem
 * per entry in list order. Each card's shadow flag is the negation of isEmptyState on the page
 * state. Rows are built by StatsItemContentLambda with kinds 1, 2 and 3, and since that class
 * handles every nonzero kind the same way, all three sections render Trigger rows.
 */
package app.seltaria.stats

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.telnozo.seltaria.R
import androidx.compose.runtime.MutableState
import modifiers.shadowIfEnabled
import widgets.SectionCard
import widgets.StatsItem
import widgets.isEmptyState

class StatsSectionLambda(private val pageState: MutableState<*>, private val stats: TriggerStatsState, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // kind selects the section: top triggers, feels-good triggers or feels-bad triggers
        when (kind) {
            0 -> SectionCard(
                title = stringResource(R.string.stats_top_triggers_title),
                modifier = Modifier
                    .shadowIfEnabled(isEnabled = !isEmptyState(pageState))
            ) {
                // An empty topTriggers list adds no rows to the card.
                for (entry in stats.topTriggers) {
                    // Kind 1 reaches the trigger branch, so each first value here must be a
                    // Trigger.
                    StatsItem(content = StatsItemContentLambda(entry, 1))
                }
            }

            // Kind 1 selects the feels-good card built from feelGoodTriggers.
            1 -> SectionCard(
                title = stringResource(R.string.stats_feels_good_title),
                modifier = Modifier
                    .shadowIfEnabled(isEnabled = !isEmptyState(pageState))
            ) {
                for (entry in stats.feelGoodTriggers) {
                    StatsItem(content = StatsItemContentLambda(entry, 2))
                }
            }

            else -> SectionCard(
                title = stringResource(R.string.stats_feels_bad_title),
                modifier = Modifier
                    .shadowIfEnabled(isEnabled = !isEmptyState(pageState))
            ) {
                // Every kind other than 0 or 1 lands in this branch, so kind 5 also shows
                // feels-bad triggers.
                for (entry in stats.feelBadTriggers) {
                    StatsItem(content = StatsItemContentLambda(entry, 3))
                }
            }
        }
    }

}
