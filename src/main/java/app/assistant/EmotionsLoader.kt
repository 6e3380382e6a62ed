/*
 * Decodes the bundled emotions raw resource as a JSON list of Emotion on the Default dispatcher.
 * It reads through the context held by AppContextHolder and the shared defaultJson instance.
 */
package app.assistant

import app.models.Emotion
import app.telnozo.seltaria.R
import app.serialization.defaultJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.decodeFromStream

object EmotionsLoader {

    @OptIn(ExperimentalSerializationApi::class)
    suspend fun load(): List<Emotion> = withContext(Dispatchers.Default) {

        val context = AppContextHolder.instance.context
        val inputStream = context.resources.openRawResource(R.raw.emotions)
        val json = defaultJson
        // use closes the resource stream after decoding, including when decoding throws and the
        // exception reaches the caller.
        return@withContext inputStream.use { json.decodeFromStream(ListSerializer(Emotion.serializer()), it) }
    }
}
