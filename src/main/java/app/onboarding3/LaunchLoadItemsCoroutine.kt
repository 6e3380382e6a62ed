/*
 * Launches a coroutine in the given scope that loads the user's saved triggers and the
 * TriggerLoader list, the latter on Dispatchers.IO. It publishes them to viewModel.items, with
 * loaded triggers first and user triggers appended.
 */
package app.onboarding3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.assistant.TriggerLoader
import app.assistant.TriggerRepository
import app.compose.field.SearchState

class LaunchLoadItemsCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: SearchState
) {

    fun launchLoadItems() {
        scope.launch {
            val userTriggers = TriggerRepository.loadTriggers(false)
            val triggers = withContext(Dispatchers.IO) { TriggerLoader(false).load() }
            viewModel.items.value = triggers + userTriggers
        }
    }
}
