package app.screens

import androidx.compose.runtime.MutableState
import app.assistant.FavoritesRepository
import app.assistant.TriggerRepository
import app.models.Favorite
import app.models.Trigger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Removes [favorite] (when given) and loads the favourites into [state]. */
@Suppress("UNCHECKED_CAST")
class FavoritesLoader(private val favorite: Any?, private val state: MutableState<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (favorite is Favorite) FavoritesRepository.removeFavorite(favorite)
        (state as MutableState<List<Favorite>>).value = FavoritesRepository.getFavorites()
    }
}

/** Hides [trigger] (when given) and loads the user's own visible triggers into [state]. */
@Suppress("UNCHECKED_CAST")
class MyTriggersLoader(private val trigger: Any?, private val state: MutableState<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (trigger is Trigger) TriggerRepository.saveTrigger(trigger.copy(isHidden = true))
        (state as MutableState<List<Trigger>>).value = TriggerRepository.loadTriggers(false)
    }

    companion object {
        /** Adds a trigger named as [name] holds, as the check-in does, then reloads [state]. */
        fun add(scope: CoroutineScope, name: MutableState<String>, state: MutableState<*>) {
            val text = name.value.trim()
            name.value = ""
            scope.launch {
                TriggerRepository.addTrigger(text)
                MyTriggersLoader(null, state).invoke(this)
            }
        }
    }
}
