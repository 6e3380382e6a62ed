/*
 * Adds the typed search query as a trigger: it logs the selection, toggles a Trigger built from
 * the query into the search state, saves the query through TriggerRepository, then clears it.
 */
package app.onboarding3

import analytics.Analytics
import analytics.AnalyticsEvent
import app.models.Trigger
import app.assistant.TriggerRepository
import app.compose.field.SearchState
import kotlinx.coroutines.CoroutineScope

class AddOnboardingTriggerCoroutine(
    private val viewModel: SearchState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        Analytics.log(
            arrayOf(
                AnalyticsEvent.SelectTriggersScreen,
                AnalyticsEvent.Separator,
                AnalyticsEvent.Trigger,
                AnalyticsEvent.List,
                AnalyticsEvent.Selected
            ),
            mapOf(
                "Trigger" to viewModel.query
            )
        )
        viewModel.toggleItem(
            Trigger(
                viewModel.query.replace(' ', '\n').lowercase(),
                viewModel.query,
                1000,
                false,
                emptyList()
            )
        )
        TriggerRepository.addTrigger(viewModel.query)
        // This runs last because every step above reads query; clearing it earlier would log and
        // store an empty string.
        viewModel.queryState.value = ""
    }
}
