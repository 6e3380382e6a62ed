package app.checkin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.DelayedContent
import app.compose.compose
import app.compose.field.SearchState
import app.compose.field.StyledTextField
import app.models.Emotion
import app.models.Mood
import app.models.Trigger
import app.onboarding2.TriggersPageLambda
import app.onboarding2.CheckInMoodData
import app.onboarding2.CheckInPageList
import app.onboarding2.EmotionsPageLambda
import app.onboarding2.ContinueBarLambda
import app.onboarding2.DelayedAction
import app.onboarding2.LaunchTriggersJob
import app.onboarding2.LaunchSuggestionsJob
import app.onboarding2.MoodSheetContent
import app.onboarding2.SaveCheckInCoroutine
import app.onboarding2.LoadMoodsCoroutine
import app.onboarding2.DelayedActionButtons
import app.onboarding3.OnboardingLambda
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography

// The check-in's pages, in their order. Each hands its answer to its callback, which stores it and
// moves on.

/** A page's question at its top. */
@Composable
fun PageTitle(text: String) {
    DelayedContent(300L, Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp)) {
        Text(text, color = AppColors.textPrimary, style = LocalAppTypography.current.largeTitle)
    }
}

/** The mood page: the moods to choose from, [mood] marked; a tap hands the mood to [onSelect]. */
@Composable
fun MoodPage(mood: Mood?, onSelect: (Mood) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        PageTitle(stringResource(R.string.checkin_mood_title))
        MoodRow(mood, onSelect)
    }
}

/** The moods of the catalogue as chips, [mood] marked; a tap hands a mood to [onSelect]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MoodRow(mood: Mood?, onSelect: (Mood) -> Unit) {
    val moods by produceState<Any?>(null, LoadMoodsCoroutine())
    DelayedContent(900L, Modifier.fillMaxWidth().padding(horizontal = 14.dp)) {
        FlowRow {
            (moods as List<*>?)?.forEach {
                MoodSheetContent(it as Mood, mood, onSelect, 1)(currentComposer, 0)
            }
        }
    }
}

/**
 * The emotions page: the emotions that go with the chosen mood, searchable, [emotions] already
 * picked; Continue hands the picked ones to [onContinue].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EmotionsPage(checkIn: CheckInMoodData, emotions: List<Any?>, onContinue: (List<Any?>) -> Unit) {
    val scope = rememberCoroutineScope()
    val search = remember {
        SearchState(emotions, emptyList(), OnboardingLambda.filterEmotions as (String, List<Any?>) -> List<Any?>)
    }
    LaunchedEffect(Unit, LaunchSuggestionsJob(scope, checkIn, search))
    Column(Modifier.fillMaxSize()) {
        PageTitle(stringResource(R.string.add_emotions_title))
        EmotionsPageLambda(search, 0)(this, currentComposer, 0)
        ContinueBarLambda(0, search, onContinue)(this, currentComposer, 0)
    }
}

/**
 * The triggers page: the app's triggers and the user's own, searchable; a search offers "+text" to
 * add the text as a trigger of the user's own. [triggers] are already picked; Continue hands the
 * picked ones to [onContinue].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TriggersPage(triggers: List<Any?>, onContinue: (List<Any?>) -> Unit) {
    val scope = rememberCoroutineScope()
    val search = remember {
        SearchState(triggers, emptyList(), OnboardingLambda.filterTriggers as (String, List<Any?>) -> List<Any?>)
    }
    LaunchedEffect(Unit, LaunchTriggersJob(scope, search))
    Column(Modifier.fillMaxSize()) {
        PageTitle(stringResource(R.string.add_triggers_title))
        TriggersPageLambda(0, search, scope)(this, currentComposer, 0)
        ContinueBarLambda(1, search, onContinue)(this, currentComposer, 0)
    }
}

/**
 * The note page: a text box holding [note]; Done (once something is written) hands the text to
 * [onSubmit], "Save and skip" hands an empty one.
 */
@Composable
fun NotePage(note: String, onSubmit: (String) -> Unit) {
    val text = remember { mutableStateOf(note) }
    Column(Modifier.fillMaxSize()) {
        PageTitle(stringResource(R.string.checkin_note_title))
        DelayedContent(900L, Modifier.fillMaxWidth().weight(1f).padding(horizontal = 20.dp)) {
            StyledTextField(text.value, { text.value = it }, stringResource(R.string.checkin_note_hint))
        }
        Column(Modifier.padding(20.dp)) {
            DelayedActionButtons(onSubmit, text, 0)(this, currentComposer, 0)
        }
    }
}

/**
 * The last page: the check-in as it is saved, its parts ticked off one after another. Saving starts
 * when the page opens (a check-in with no mood is not saved); [onDone] follows after 8 s.
 */
@Composable
fun RecapPage(checkIn: CheckInMoodData, onDone: () -> Unit) {
    LaunchedEffect(checkIn, SaveCheckInCoroutine(checkIn))
    LaunchedEffect(Unit, DelayedAction(onDone))
    val labels = listOfNotNull(
        checkIn.mood?.name,
        checkIn.emotions.joinToString(", ") { (it as Emotion).name }.ifEmpty { null },
        checkIn.triggers.joinToString(", ") { (it as Trigger).name }.ifEmpty { null },
        checkIn.note.ifBlank { null },
    )
    Column(Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 16.dp)) {
        CheckInPageList(labels, labels.indices.map { 1500L + 700L * it }, 0)(this, currentComposer, 0)
    }
}

/** The pages in the call form the check-in's compiled-form code uses (composer and flags last). */
object CompiledPages {
    /** [MoodPage]. */
    fun moodPage(mood: Mood?, onSelect: (Mood) -> Unit, composer: Composer, changed: Int) =
        composer.compose { MoodPage(mood, onSelect) }

    /** [RecapPage]. */
    fun recapPage(checkIn: CheckInMoodData, onDone: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { RecapPage(checkIn, onDone) }

    /** [EmotionsPage]. */
    fun emotionsPage(checkIn: CheckInMoodData, emotions: List<Any?>, onContinue: (List<Any?>) -> Unit, composer: Composer, changed: Int) =
        composer.compose { EmotionsPage(checkIn, emotions, onContinue) }
}

