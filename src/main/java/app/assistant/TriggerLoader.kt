/*
 * Reads the bundled triggers JSON off the main thread, sorts the triggers by name and drops hidden
 * ones unless includeDisabled was set. Every load call reads and decodes the resource again.
 */
package app.assistant

import app.models.Trigger
import app.telnozo.seltaria.R
import app.serialization.defaultJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.decodeFromStream

class TriggerLoader(
    private val includeDisabled: Boolean
) {

    @OptIn(ExperimentalSerializationApi::class)
    suspend fun load(): List<Trigger> = withContext(Dispatchers.Default) {

        val context = AppContextHolder.instance.context
        val inputStream = context.resources.openRawResource(R.raw.triggers)
        val json = defaultJson
        val triggers: List<Trigger> =
            inputStream.use { json.decodeFromStream(ListSerializer(Trigger.serializer()), it) }.let {
                // sortedBy is stable, so triggers with equal names keep their order from the file.
                it.sortedBy { trigger -> trigger.name }
            }

        val filteredTriggers: MutableList<Trigger> = mutableListOf()
        triggers.forEach {
            // With includeDisabled true every trigger is kept; otherwise only triggers whose
            // isHidden is false remain.
            if (includeDisabled || !it.isHidden) {
                filteredTriggers.add(it)
            }
        }

        return@withContext filteredTriggers
    }
}
