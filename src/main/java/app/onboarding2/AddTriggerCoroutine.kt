/*
 * Runs as a suspend block and never uses the scope it is given. It logs the pick, selects a
 * Trigger made from the query, saves the query to TriggerRepository, and only then blanks the
 * query.
 */
package app.onboarding2

import analytics.Analytics
import analytics.AnalyticsEvent
import app.assistant.TriggerRepository
import app.compose.field.SearchState
import app.models.Trigger
import java.util.Collections.singletonMap
import kotlinx.coroutines.CoroutineScope

// Adds the typed search text as a new trigger, then clears the query.
internal class AddTriggerCoroutine(
    private val viewModel: SearchState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Analytics.logEvent(
            arrayOf<AnalyticsEvent>(
                AnalyticsEvent.SelectTriggersScreen,
                AnalyticsEvent.Separator,
                AnalyticsEvent.Trigger,
                AnalyticsEvent.List,
                AnalyticsEvent.Selected),
            singletonMap<String, String>("Trigger", viewModel.query))
        // The first field lowercases the query and turns each space into a newline, so "Cold Rain"
        // gives "cold\nrain", while the second field keeps "Cold Rain".
        viewModel.toggleItem(Trigger(
            viewModel.query.replace(' ', '\n').lowercase(),
            viewModel.query,
            1000,
            false,
            emptyList()))
        TriggerRepository.addTrigger(viewModel.query)
        viewModel.query = ""
    }
}
