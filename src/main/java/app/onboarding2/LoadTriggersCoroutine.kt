package app.onboarding2

import app.assistant.TriggerLoader
import app.assistant.TriggerRepository
import app.compose.field.SearchState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces items.value outright rather than merging it with the current items. If either load
 * throws, items keep their old value.
 */
class LoadTriggersCoroutine(private val viewModel: SearchState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // loadTriggers runs on the caller's context, before the switch to the IO dispatcher.
        val userTriggers = TriggerRepository.instance.loadTriggers(false)

        // The triggers are loaded on the IO dispatcher and the first result is appended to them
        val catalogTriggers = withContext(Dispatchers.IO) { TriggerLoader(false).load() }
        val allTriggers = catalogTriggers + userTriggers
        viewModel.items.value = allTriggers
    }
}
