/*
 * Decodes the mood list from a raw JSON resource on the Default dispatcher. The context must be
 * assigned first, because the notNull delegate throws when it is read unset. Each findMood call
 * reparses the whole file to match by id.
 */
package app.assistant

import android.content.Context
import app.models.Mood
import app.telnozo.seltaria.R
import json.appJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.decodeFromStream
import kotlin.properties.Delegates

object MoodCatalog {

    var context: Context by Delegates.notNull()

    suspend fun loadMoods(): List<Mood> = withContext(Dispatchers.Default) {
        val stream = context.resources.openRawResource(R.raw.moods)
        stream.use { appJson().decodeFromStream(ListSerializer(Mood.serializer()), it) }
    }

    suspend fun findMood(moodId: String): Mood? {
        return loadMoods().find { it.id == moodId }
    }
}
