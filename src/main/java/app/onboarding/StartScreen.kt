package app.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.assistant.TrendPreferences
import app.compose.field.ScreenComposables
import app.compose.field.SearchState
import app.compose.field.StyledTextField
import app.compose.field.TopBarContent
import app.models.Gender
import app.models.Emotion
import app.models.Mood
import app.models.Reminder
import app.models.Trigger
import app.onboarding2.ActionButtons
import app.onboarding2.TriggersPageLambda
import app.onboarding2.EmotionsPageLambda
import app.onboarding2.ContinueBarLambda
import app.onboarding3.MoodChipContent
import app.onboarding3.ChoiceListContent
import app.onboarding3.DelayedRefreshJob
import app.onboarding3.DelayedUpdateJob
import app.onboarding3.LaunchLoadItemsCoroutine
import app.onboarding3.LaunchSuggestionsCoroutine
import app.onboarding3.LoadOnboardingMoodsJob
import app.onboarding3.OnboardingSaveAction
import app.onboarding3.OnboardingTimePickerContent
import app.onboarding3.ScreenContentWrapper
import app.seltaria.core.OnboardingAction
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography
import b6.ScreenContentLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.OnboardingViewModel
import app.compose.field.CallbackControl
import app.onboarding3.OnboardingLambda as PickerFilters

/** The onboarding's steps, in order; the top bar counts them. */
private const val STEPS = 12

/**
 * The onboarding (route onboarding/main): name, gender, emotional trend, goals, reminder times,
 * a first check-in (mood, emotions, triggers, note), the ready page and the widgets page. At the
 * end every answer is saved at once ([OnboardingSaveAction]), then [onFinished] runs.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StartScreen(onFinished: () -> Unit) {
    val vm: OnboardingViewModel = viewModel()
    val scope = rememberCoroutineScope()
    val step = vm.step.intValue
    val next = {
        vm.refresh()
        vm.step.intValue = step + 1
    }
    val back = { if (step > 1) vm.step.intValue = step - 1 }
    val finish: () -> Unit = {
        vm.refresh()
        // On the main thread to the end: onFinished navigates.
        scope.launch(Dispatchers.Main) { OnboardingSaveAction(vm.data.value, onFinished).run() }
    }
    BackHandler(enabled = step > 1 && step != 10 && step != 11) { back() }
    Scaffold(
        topBar = {
            BoxWithConstraints(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp)) {
                with(TopBarContent(step, back, STEPS, next, 1)) { renderContent() }
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().padding(horizontal = 24.dp, vertical = 16.dp)) {
            when (step) {
                1 -> NameStep(vm, next)
                2 -> {
                    StepTitle(stringResource(R.string.onboarding_gender_title))
                    val genders = enumValues<Gender>().toList()
                    @Suppress("UNCHECKED_CAST")
                    with(ChoiceListContent(genders, delays(genders.size), vm.gender as MutableState<Any?>, { next() }, 0)) {
                        Content()
                    }
                }
                3 -> {
                    StepTitle(stringResource(R.string.your_emotional_goal_description_current_emotional_trend_title))
                    val trends = TrendPreferences.allTrendOptions()
                    @Suppress("UNCHECKED_CAST")
                    with(ChoiceListContent(trends, delays(trends.size), vm.trend as MutableState<Any?>, { next() }, 1)) {
                        Content()
                    }
                }
                4 -> {
                    StepTitle(stringResource(R.string.your_emotional_goal_description_areas_to_improve_title))
                    val context = LocalContext.current
                    FlowRow(
                        Modifier.weight(1f).verticalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        TrendPreferences.optionsForTrend(vm.trend.value).forEach { option ->
                            ScreenContentLambda(option, vm.goals, context, 5).invoke(currentComposer, 0)
                        }
                    }
                    CallbackControl(next, 8).render()
                }
                5 -> {
                    ScreenComposables(27).invoke(currentComposer, 0)
                    StepTitle(stringResource(R.string.daily_reminders_description))
                    val shown = vm.reminders.value
                    // The reminder rows' handlers take the list's state under the row's type.
                    @Suppress("UNCHECKED_CAST")
                    val reminders = vm.reminders as MutableState<*> as MutableState<Reminder?>
                    Column(Modifier.weight(1f)) {
                        shown.forEach { reminder ->
                            OnboardingTimePickerContent(0, reminders, reminder, vm.editedReminder).Content()
                        }
                    }
                    vm.editedReminder.value?.let { edited ->
                        OnboardingTimePickerContent(1, vm.editedReminder, edited, reminders).Content()
                    }
                    CallbackControl(next, 9).render()
                }
                6 -> {
                    StepTitle(stringResource(R.string.onboarding_mood_title))
                    val moods = produceState<Any?>(emptyList<Mood>()) { LoadOnboardingMoodsJob(this).run() }
                    Column(
                        Modifier.weight(1f).verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        @Suppress("UNCHECKED_CAST")
                        (moods.value as List<Mood>).forEach { mood ->
                            MoodChipContent(mood, vm.mood, { OnboardingAction(it, { _: Any? -> next() }, vm.mood, 8).invoke() }, 1).Content()
                        }
                    }
                }
                7 -> {
                    StepTitle(stringResource(R.string.onboarding_emotions_title))
                    val search = remember {
                        @Suppress("UNCHECKED_CAST")
                        SearchState(vm.emotions.value, emptyList()) { query, items -> PickerFilters.filterEmotions(query, items) as List<Any?> }
                    }
                    LaunchedEffect(Unit) { LaunchSuggestionsCoroutine(this, vm.data.value, search).launchSuggestions() }
                    EmotionsPageLambda(search, 1).invoke(this, currentComposer, 0)
                    @Suppress("UNCHECKED_CAST")
                    ContinueBarLambda(2, search) { selection -> vm.emotions.value = selection as List<Emotion>; next() }
                        .invoke(this, currentComposer, 0)
                }
                8 -> {
                    StepTitle(stringResource(R.string.onboarding_triggers_title))
                    val search = remember {
                        @Suppress("UNCHECKED_CAST")
                        SearchState(vm.triggers.value, emptyList()) { query, items -> PickerFilters.filterTriggers(query, items) as List<Any?> }
                    }
                    LaunchedEffect(Unit) { LaunchLoadItemsCoroutine(this, search).launchLoadItems() }
                    TriggersPageLambda(1, search, scope).invoke(this, currentComposer, 0)
                    @Suppress("UNCHECKED_CAST")
                    ContinueBarLambda(3, search) { selection -> vm.triggers.value = selection as List<Trigger>; next() }
                        .invoke(this, currentComposer, 0)
                }
                9 -> {
                    StepTitle(stringResource(R.string.onboarding_note_title))
                    StyledTextField(vm.note.value, { vm.note.value = it }, stringResource(R.string.onboarding_note_hint))
                    Spacer(Modifier.weight(1f))
                    ActionButtons({ note -> vm.note.value = note; next() }, vm.note, 2).invoke(currentComposer, 0)
                }
                10 -> {
                    LaunchedEffect(Unit) {
                        DelayedUpdateJob(vm.data.value) { vm.userMood.value = it; next() }.run()
                    }
                    ScreenContentWrapper(vm.data.value, {}, 0, 0).Content()
                }
                11 -> {
                    LaunchedEffect(Unit) { DelayedRefreshJob(vm).run() }
                    ScreenContentWrapper(vm.data.value, next, 0, 2).Content()
                }
                else -> ScreenContentWrapper(vm.data.value, finish, 0, 1).Content()
            }
        }
    }
}

/** Step 1: the name, with Continue once one is typed. */
@Composable
private fun ColumnScope.NameStep(vm: OnboardingViewModel, next: () -> Unit) {
    ScreenComposables(26).invoke(currentComposer, 0)
    Spacer(Modifier.height(20.dp))
    val focusRequester = remember { FocusRequester() }
    ScreenContentLambda(focusRequester, vm.name, LocalFocusManager.current, 4).invoke(currentComposer, 0)
    Spacer(Modifier.weight(1f))
    ActionButtons({ name -> vm.name.value = name; next() }, vm.name, 1).invoke(currentComposer, 0)
}

@Composable
private fun StepTitle(text: String) {
    Text(
        text,
        Modifier.padding(bottom = 20.dp),
        color = AppColors.textPrimary,
        style = LocalAppTypography.current.headline,
    )
}

/** The reveal delays of a list's items, one after another. */
private fun delays(count: Int): List<Long> = List(count) { 300L + 150L * it }
