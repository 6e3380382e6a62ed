/*
 * Shows the mood edit screen. It mirrors the view model's state into Compose state and keeps track
 * of the page that is showing. It also builds one search state for emotions and one for triggers
 * from the check-in and the catalogues. The bar, system Back and the content all get these same
 * holders, so each sees a change made through another.
 */
package app.mood.edit

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.field.ScreenComposables
import app.compose.field.SearchState
import app.theme.AppColors

object MoodEditScreens {
    /**
     * "mood/{id}/edit": the check-in page and its two pickers under a bar that closes the edit,
     * or goes back from a picker to the check-in page, as Back does.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun MoodEditScreen(viewModel: MoodEditViewModel, onBack: () -> Unit) {
        // Seeded with the current value so the first frame has data; the effect below then copies
        // each emitted state and restarts only for a new view model.
        val moodState = remember { mutableStateOf(viewModel.state.value) }
        LaunchedEffect(viewModel) { viewModel.state.collect { moodState.value = it } }
        val stepState = remember { mutableStateOf(EditMoodStep.Mood) }
        val state = moodState.value
        val mood = state.userMood
        // Keyed on the check-in's emotions and the catalogue, so a reload builds a fresh search
        // state and drops any unsaved picks and query.
        val emotions = remember(mood?.emotions, state.allEmotions) {
            SearchState(mood?.emotions.orEmpty(), state.allEmotions, ScreenComposables.filterByCategory as (String, List<Any?>) -> List<Any?>)
        }
        val triggers = remember(mood?.triggers, state.allTriggers) {
            SearchState(mood?.triggers.orEmpty(), state.allTriggers, ScreenComposables.filterByTitle as (String, List<Any?>) -> List<Any?>)
        }
        BackHandler { NavigateActionLambda(1, stepState, moodState, emotions, triggers, onBack)() }
        Scaffold(
            topBar = { MoodTopBarLambda(1, stepState, moodState, emotions, triggers, onBack)() },
            containerColor = AppColors.background,
        ) { padding ->
            EditMoodContentLambda(moodState, stepState, tween(300), tween(300), viewModel, emotions, triggers)(padding)
        }
    }
}

/** "mood/{id}/edit", as the navigation calls it. */
@Composable
fun MoodEditScreen(viewModel: MoodEditViewModel, onBack: () -> Unit) = MoodEditScreens.MoodEditScreen(viewModel, onBack)
