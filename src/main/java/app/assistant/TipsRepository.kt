/*
 * Picks a random tip for a mood from bundled JSON collections and avoids tips shown recently.
 * loadTipsForMood maps the mood to a raw resource and returns the tips of the collection with the
 * matching id. getRandomTip drops ids stored under a per-mood preference key, picks among the
 * first ten that remain and records the pick. context must be set through init first.
 */
package app.assistant

import android.content.Context
import androidx.core.content.edit
import app.models.Tip
import app.models.TipsCollection
import app.telnozo.seltaria.R
import app.serialization.defaultJson
import app.ui.lazy.SharedPrefsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.decodeFromStream
import kotlin.math.min
import kotlin.properties.Delegates

object TipsRepository {

    var context: Context by Delegates.notNull()

    fun init(context: Context) {
        this.context = context
    }

    suspend fun getRandomTip(mood: String, collectionId: String = ""): Tip? {
        val tips = loadTipsForMood(mood, collectionId)
        // Only the first ten candidates in file order can be picked; with 25 unseen tips, the
        // choice comes from the first 10 of them.
        val latestTipsChunks = 10
        val sharedPrefs = SharedPrefsFactory.getPreferences(context)

        val latestTipIds =
            sharedPrefs.getStringSet("latest_tip_ids-$mood", null) ?: mutableSetOf()
        val filteredTips = tips.filter { it.id !in latestTipIds }
        // Once every tip has been shown recently, the history starts over
        val tipsToPickRandom = if (filteredTips.isEmpty()) tips else filteredTips
        // When every tip has already been shown, the history resets and the new set holds only the
        // id just picked.
        val previousTipIds: Set<String> = if (filteredTips.isEmpty()) emptySet() else latestTipIds

        val takeChunks = min(latestTipsChunks, tipsToPickRandom.size)

        // randomOrNull gives null for an empty list, such as an unknown mood or collection, and
        // then nothing is saved.
        return tipsToPickRandom
            .take(takeChunks)
            .randomOrNull()
            .also { tip ->
                if (tip != null) {
                    SharedPrefsFactory.getPreferences(context)
                        .edit(commit = false) {
                            val updatedSet = previousTipIds.plus(tip.id)
                            putStringSet("latest_tip_ids-$mood", updatedSet)
                        }
                }
            }
    }


    @OptIn(ExperimentalSerializationApi::class)
    suspend fun loadTipsForMood(mood: String, collection: String): List<Tip> {
        val collections = withContext(Dispatchers.Default) {
            // terrible and bad share one file, as do good and awesome. Any other mood returns an
            // empty list without reading a resource.
            val rawRes = when (mood) {
                "terrible" -> R.raw.tips_bad_terrible
                "bad" -> R.raw.tips_bad_terrible
                "neutral" -> R.raw.tips_neutral
                "good" -> R.raw.tips_good_awesome
                "awesome" -> R.raw.tips_good_awesome
                else -> return@withContext emptyList<TipsCollection>()
            }

            val inputStream = context.resources.openRawResource(rawRes)
            val json = defaultJson
            inputStream.use { json.decodeFromStream(ListSerializer(TipsCollection.serializer()), it) }
        }


        // A collection id with no match gives an empty list.
        return collections
            .find { it.id == collection }
            ?.tips ?: emptyList()
    }
}
