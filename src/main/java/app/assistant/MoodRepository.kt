package app.assistant

import android.content.Context
import app.calendar.MoodUpdateEvent
import app.data.entity.UserMoodEntity
import app.di.AppContainer
import app.models.Mood
import app.models.UserMood
import app.models.WeekOfMoods
import app.ui.lazy.DateRange
import app.util.startMillis
import app.util.toDateRange
import app.util.toLocalDate
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.properties.Delegates

/**
 * The user's check-ins: stored through the user_moods DAO by ids, read back with their mood,
 * emotions and triggers. A check-in belongs to the local day of its trackedAt.
 */
object MoodRepository {

    var context: Context by Delegates.notNull()

    val instance: MoodRepository get() = this

    private val updates = MutableSharedFlow<MoodUpdateEvent>(extraBufferCapacity = 64)

    /** Every save and delete, as it happens. */
    val moodUpdates: SharedFlow<MoodUpdateEvent> = updates.asSharedFlow()

    fun init(context: Context) {
        this.context = context
        MoodCatalog.context = context
    }

    private fun dao() = AppContainer.database().userMoodDao()

    suspend fun loadMoods(): List<Mood> = MoodCatalog.loadMoods()

    suspend fun findMood(moodId: String): Mood? = MoodCatalog.findMood(moodId)

    suspend fun findMoodById(id: String): UserMood? = dao().findUserMood(id)?.let { resolveMood(it) }

    suspend fun getMoodsOnDate(date: LocalDate): List<UserMood> = getMoodsInRange(DateRange(date, date))

    /** The check-ins of the range's days, oldest first. */
    suspend fun getMoodsInRange(range: DateRange): List<UserMood> =
        resolveMoods(dao().getUserMoodsInRange(range.start.startMillis(), range.endInclusive.plusDays(1).startMillis()))

    suspend fun hasMoodsInRange(range: DateRange): Boolean =
        dao().countUserMoodsInRange(range.start.startMillis(), range.endInclusive.plusDays(1).startMillis()) > 0

    /** Whether a check-in exists on a day before [date]. */
    suspend fun hasMoodsBefore(date: LocalDate): Boolean =
        dao().countUserMoodsInRange(Long.MIN_VALUE, date.startMillis()) > 0

    /** Whether a check-in exists on a day after [date]. */
    suspend fun hasMoodsAfter(date: LocalDate): Boolean =
        dao().countUserMoodsInRange(date.plusDays(1).startMillis(), Long.MAX_VALUE) > 0

    /** This month's check-ins. */
    suspend fun loadCurrentMonth(): List<UserMood> {
        val start = LocalDate.now().withDayOfMonth(1)
        return getMoodsInRange(DateRange(start, start.withDayOfMonth(start.lengthOfMonth())))
    }

    /**
     * The weeks, Monday to Sunday, from the week of the first check-in up to this week, each with
     * its check-ins. With none stored, this week alone.
     */
    suspend fun loadDayGroups(): List<WeekOfMoods> {
        val thisWeek = LocalDate.now().with(DayOfWeek.MONDAY)
        val firstWeek = dao().getFirstUserMood()
            ?.let { minOf(Instant.ofEpochMilli(it.trackedAt).toLocalDate().with(DayOfWeek.MONDAY), thisWeek) }
            ?: thisWeek
        val moods = getMoodsInRange(DateRange(firstWeek, thisWeek.plusDays(6)))
        return generateSequence(firstWeek) { it.plusWeeks(1) }
            .takeWhile { it <= thisWeek }
            .map { monday ->
                val range = monday.toDateRange()
                WeekOfMoods(range, moods.filter { it.trackedAt.toLocalDate() in range })
            }
            .toList()
    }

    /**
     * Stores the check-in, replacing one with its id; [isUpdate] marks it as changed now. Returns
     * what was stored.
     */
    suspend fun saveMood(userMood: UserMood, isUpdate: Boolean): UserMood {
        val saved = if (isUpdate) userMood.copy(updateAt = Instant.now()) else userMood
        dao().saveUserMood(
            UserMoodEntity(
                id = saved.id,
                mood = saved.mood.id,
                emotions = saved.emotions.map { it.id },
                triggers = saved.triggers.map { it.id },
                trackedAt = saved.trackedAt.toEpochMilli(),
                createdAt = saved.createdAt.toEpochMilli(),
                updateAt = saved.updateAt.toEpochMilli(),
                notes = saved.notes,
                quote = "",
            )
        )
        updates.emit(MoodUpdateEvent.MoodSaved(saved))
        return saved
    }

    suspend fun deleteMood(id: String) {
        dao().deleteUserMood(id)
        updates.emit(MoodUpdateEvent.MoodDeleted(id))
    }

    suspend fun resolveMood(entity: UserMoodEntity): UserMood? = resolveMoods(listOf(entity)).firstOrNull()

    /**
     * The stored check-ins with their mood, emotions and triggers looked up by id; ids no longer
     * known are left out.
     */
    suspend fun resolveMoods(entities: List<UserMoodEntity>): List<UserMood> {
        if (entities.isEmpty()) return emptyList()
        val moods = loadMoods()
        val emotions = EmotionsLoader.load()
        val triggers = TriggerRepository.allTriggers()
        return entities.mapNotNull { entity ->
            val mood = moods.find { it.id == entity.mood } ?: return@mapNotNull null
            UserMood(
                id = entity.id,
                mood = mood,
                emotions = entity.emotions.mapNotNull { id -> emotions.find { it.id == id } },
                triggers = entity.triggers.mapNotNull { id -> triggers.find { it.id == id } },
                trackedAt = Instant.ofEpochMilli(entity.trackedAt),
                createdAt = Instant.ofEpochMilli(entity.createdAt),
                updateAt = Instant.ofEpochMilli(entity.updateAt),
                notes = entity.notes,
            )
        }
    }
}
