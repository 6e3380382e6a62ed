package app.seltaria.stats

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assistant.MoodRepository
import app.models.Emotion
import app.models.Mood
import app.models.Trigger
import app.models.UserMood
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatsViewModel : ViewModel() {

    internal val stateFlow: MutableStateFlow<StatsScreenState> = MutableStateFlow(
        StatsScreenState(
            StatsTab.Triggers,
            LocalDate.now(),
            true,
            false,
            false,
            emptyList(),
            TriggerStatsState(selectedEntry = 0),
            EmotionStatsState(selectedEntry = 0),
        )
    )
    val uiState: MutableStateFlow<StatsScreenState> = stateFlow

    init {
        // Today's data starts loading as soon as the model is created.
        loadForDate(LocalDate.now())
    }

    /**
     * A null entry is ignored, and any entry other than a PieEntry throws on the cast. A missing
     * chart or unknown slice gives -1 and leaves the state unchanged.
     */
    fun onChartEntrySelected(entry: Entry?) {
        entry ?: return
        entry as PieEntry
        val index = when (stateFlow.value.type) {
            StatsTab.Triggers -> stateFlow.value.triggerTabState.innerChartValue?.pieData?.dataSet?.getEntryIndex(entry) ?: -1
            StatsTab.Emotions -> stateFlow.value.emotionTabState.innerChartValue?.pieData?.dataSet?.getEntryIndex(entry) ?: -1
            else -> return
        }
        if (index == -1) return
        reload(index = index)
    }

    fun loadForDate(date: LocalDate) {
        viewModelScope.launch {
            week(date)
        }
    }

    /**
     * index must be a valid position in the chosen tab's grouped list, or the lookup throws. The
     * mode also becomes the shown tab.
     */
    fun reload(
        mode: StatsTab = stateFlow.value.type,
        index: Int = 0,
    ) {
        viewModelScope.launch {
            when (mode) {
                StatsTab.Triggers -> {
                    // Retry until the update is applied to an unchanged state. Each try groups the
                    // entries of the state it read, so a week loaded meanwhile is counted whole.
                    while (true) {
                        val current = stateFlow.value
                        val byTriggerList = withContext(Dispatchers.Default) { groupTriggers(current.entries) }
                        val oldTriggerState = current.triggerTabState
                        val innerChartValue = computeStats(index, byTriggerList, current.entries)

                        // Counts how often each item repeats, so [A, B, A] gives (A, 2), (B, 1).
                        val groupedCounts = byTriggerList[index].second
                            .groupBy { it }
                        val count = groupedCounts.map { Pair(it.key, it.value.size) }
                            .sortedWith(TRIGGERS_ORDER)
                        // compareAndSet compares by equality, so any concurrent change to the
                        // state forces a recompute. The top and feel lists carry over unchanged.
                        if (stateFlow.compareAndSet(
                                current,
                                current.copy(
                                    type = mode,
                                    triggerTabState = TriggerStatsState(
                                        selectedEntry = index,
                                        triggersIndicators = count,
                                        innerChartValue = innerChartValue,
                                        topTriggers = oldTriggerState.topTriggers,
                                        feelBadTriggers = oldTriggerState.feelBadTriggers,
                                        feelGoodTriggers = oldTriggerState.feelGoodTriggers,
                                    )
                                )
                            )
                        ) {
                            break
                        }
                    }
                }

                StatsTab.Emotions -> {
                    // This branch follows the triggers branch, with only topEmotions carried over.
                    // Retry until the update is applied to an unchanged state.
                    while (true) {
                        val current = stateFlow.value
                        val byEmotionList = withContext(Dispatchers.Default) { groupEmotions(current.entries) }
                        val oldEmotionState = current.emotionTabState
                        val innerChartValue = computeStats(
                            index, byEmotionList,
                            current.entries,
                        )
                        val groupedCounts = byEmotionList[index].second
                            .groupBy { it }
                        val emotionsIndicators = groupedCounts.map { Pair(it.key, it.value.size) }
                            .sortedWith(EMOTIONS_ORDER)
                        if (stateFlow.compareAndSet(
                                current,
                                current.copy(
                                    type = mode,
                                    emotionTabState = EmotionStatsState(
                                        selectedEntry = index,
                                        innerChartValue = innerChartValue,
                                        emotionsIndicators = emotionsIndicators,
                                        topEmotions = oldEmotionState.topEmotions,
                                    )
                                )
                            )
                        ) {
                            break
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /** Loads the week of [date], from its Monday. */
    private suspend fun week(date: LocalDate) = WeekStateUpdater(date.with(DayOfWeek.MONDAY), this).update()

    private suspend fun analyze(
        label: String,
        entries: List<*>,
    ) = withContext(Dispatchers.Default) { analyzeEntries(label, entries) }

    internal suspend fun computeStats(
        index: Int,
        byMood: List<Pair<*, List<*>>>,
        entries: List<UserMood>,
    ) = withContext(Dispatchers.Default) { computeInnerChart(index, byMood, entries) }

    /** Every mood of the catalog, in its order, with the triggers of the week's records of that mood. */
    suspend fun groupTriggers(entries: List<UserMood>): List<Pair<Mood, List<Trigger>>> =
        MoodRepository.instance.loadMoods().map { mood -> mood to entries.filter { it.mood.id == mood.id }.flatMap { it.triggers } }

    /** Every mood of the catalog, in its order, with the emotions of the week's records of that mood. */
    suspend fun groupEmotions(entries: List<UserMood>): List<Pair<Mood, List<Emotion>>> =
        MoodRepository.instance.loadMoods().map { mood -> mood to entries.filter { it.mood.id == mood.id }.flatMap { it.emotions } }

    /**
     * How often each trigger was recorded, most frequent first: in every record for "", only in
     * records of a good or awesome mood for "good", of a bad or terrible mood for "bad".
     */
    fun analyzeEntries(label: String, entries: List<*>): List<Pair<Trigger, Int>> {
        val moods = when (label) {
            "good" -> setOf("good", "awesome")
            "bad" -> setOf("bad", "terrible")
            else -> null
        }
        return entries.filterIsInstance<UserMood>()
            .filter { moods == null || it.mood.id in moods }
            .flatMap { it.triggers }
            .groupBy { it }
            .map { Pair(it.key, it.value.size) }
            .sortedWith(TRIGGERS_ORDER)
    }

    /**
     * The pie: one slice per mood of [byMood] sized by its records, and the name, share and record
     * count of the mood at [index].
     */
    private fun computeInnerChart(index: Int, byMood: List<Pair<*, List<*>>>, entries: List<UserMood>): InnerChartValue {
        val moods = byMood.map { it.first as Mood }
        val slices = moods.map { mood -> PieEntry(entries.count { it.mood.id == mood.id }.toFloat(), mood.name) }
        val dataSet = PieDataSet(slices, "moods").apply {
            colors = moods.map { it.color.toArgb() }
        }
        val records = slices[index].value.toInt()
        val percent = if (entries.isEmpty()) 0f else records * 100f / entries.size
        return InnerChartValue(moods[index].name, percent, records, PieData(dataSet))
    }
}

/** Slice colours, one per mood in catalog order (terrible to awesome). */
internal val MOOD_COLORS = listOf(
    Color(0xFFE8615A), Color(0xFFEE8F4F), Color(0xFFF2B84B), Color(0xFF58B88A), Color(0xFF5B8DEF),
)

/** The colour of this mood wherever it shows (pies, check-in cards, calendar dots), by its order. */
internal val Mood.color: Color get() = MOOD_COLORS[Math.floorMod(order, MOOD_COLORS.size)]

/**
 * Highest count comes first, and the stable sort keeps tied items in first-seen order.
 */
private val TRIGGERS_ORDER = compareByDescending<Pair<Trigger, Int>> { it.second }

private val EMOTIONS_ORDER = compareByDescending<Pair<Emotion, Int>> { it.second }
