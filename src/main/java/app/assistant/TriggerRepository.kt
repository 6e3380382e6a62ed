package app.assistant

import app.data.entity.TriggerEntity
import app.di.AppContainer
import app.models.Emotion
import app.models.Family
import app.models.GoalOption
import app.models.Trigger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Triggers, the emotions offered for a mood, emotion families and the mood quotes: the raw files
 * joined with the user's own triggers (user_triggers).
 */
object TriggerRepository {

    val instance: TriggerRepository get() = this

    private fun dao() = AppContainer.database().triggerDao()

    /** The user's own triggers in the order they were added; hidden ones only with [includeHidden]. */
    suspend fun loadTriggers(includeHidden: Boolean): List<Trigger> =
        dao().fetchTriggers().filter { includeHidden || !it.isHidden }.map { it.toTrigger() }

    /**
     * Up to [count] emotions that go with the mood: shuffled when [shuffled], else in file order.
     */
    suspend fun pickEmotions(moodId: String, shuffled: Boolean, count: Int): List<Emotion> {
        val linked = EmotionsLoader.load().filter { emotion -> emotion.moods.any { it.id == moodId } }
        return (if (shuffled) linked.shuffled() else linked).take(count)
    }

    /**
     * Stores a trigger the user typed, under the id the pickers give it (lower case, spaces as
     * line breaks), shown again if it was hidden. Returns it.
     */
    suspend fun addTrigger(name: String): Trigger {
        val id = name.replace(' ', '\n').lowercase()
        val stored = dao().fetchTrigger(id) as TriggerEntity?
        val trigger = stored?.toTrigger()?.copy(isHidden = false) ?: Trigger(id, name, 1000)
        saveTrigger(trigger)
        return trigger
    }

    /** The general and own triggers with these names. */
    suspend fun findTriggersByNames(names: List<String>): List<Trigger> =
        allTriggers().filter { it.name in names }

    /** The general and own triggers whose name contains [query], ignoring case. */
    suspend fun searchByKeywords(query: String): List<Trigger> =
        allTriggers().filter { it.name.contains(query, ignoreCase = true) }

    /** A random quote for the mood, from its tag_mood file; null when the file has none. */
    suspend fun randomMoodQuote(moodId: String): String? = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST")
        (MoodTagLoader(moodId).load() as List<String>).filter { it.isNotBlank() }.shuffled().firstOrNull()
    }

    /** Stores an own trigger's changes (name, hidden), keeping its place; a new one goes last. */
    suspend fun saveTrigger(trigger: Trigger) {
        val stored = dao().fetchTrigger(trigger.id) as TriggerEntity?
        val order = stored?.order ?: dao().fetchTriggers().size
        dao().upsertTrigger(
            TriggerEntity(
                id = trigger.id,
                name = trigger.name,
                score = trigger.score,
                isHidden = trigger.isHidden,
                relatedEmotions = trigger.relatedEmotions.map { it.name },
                order = order,
            )
        )
    }

    suspend fun loadFamilies(): List<Family> = FamiliesLoader.load()

    /** The general triggers, hidden ones included, then the user's own. */
    suspend fun allTriggers(): List<Trigger> = TriggerLoader(true).load() + loadTriggers(true)

    private fun TriggerEntity.toTrigger() =
        Trigger(id, name, score, isHidden, relatedEmotions.mapNotNull { name -> GoalOption.entries.find { it.name == name } })
}
