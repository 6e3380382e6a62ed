package app.ui.editor

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.assistant.UserPreferences
import app.components.Chip
import app.components.OptionRow
import app.models.Gender
import app.models.Mood
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography

// The small pieces the screens of ScreenContentLambda are made of.

/** A search field's text, which the clear icon empties. */
typealias SearchFieldState = TextFieldState

/** The check-in's mood step: its question. */
object MoodStepSingletons {
    val header: @Composable () -> Unit = { StepHeader(stringResource(R.string.checkin_mood_title)) }
}

/** The emotional goal step: its question. */
object GoalStepSingletons {
    val header: @Composable () -> Unit = { StepHeader(stringResource(R.string.your_emotional_goal_description_areas_to_improve_title)) }
}

@Composable
private fun StepHeader(text: String) {
    Text(text, Modifier.fillMaxWidth(), color = AppColors.heading, textAlign = TextAlign.Center, style = LocalAppTypography.current.largeTitle)
}

/** One mood of the check-in's mood step; the chosen one is filled. */
@Composable
fun CheckInMoodButton(mood: Mood, selected: Mood?, onClick: (Mood) -> Unit) {
    Chip(mood.name, selected = mood == selected, emphasized = true, onClick = { onClick(mood) })
}

/** One goal of the goal step; choosing it reports it. */
@Composable
fun CheckInGoalRow(goal: Mood, selection: MutableState<Mood?>, onAction: (Mood) -> Unit) {
    Chip(goal.name, selected = selection.value == goal, onClick = {
        selection.value = goal
        onAction(goal)
    })
}

/** A tag that can be chosen with others. */
data class CheckInTag(val title: String)

/** One tag; tapping it adds it to [selectedTags] or takes it away. */
@Composable
fun CheckInTagItem(tag: CheckInTag, selectedTags: SnapshotStateList<CheckInTag>, context: Context) {
    Chip(tag.title, selected = tag in selectedTags, onClick = {
        if (tag in selectedTags) selectedTags.remove(tag) else selectedTags.add(tag)
    })
}

/** The notification permission page's action: "I'm ready" asks for the permission. */
@Composable
fun NotificationPermissionAction(context: Context, onDone: () -> Unit, launcher: ManagedActivityResultLauncher<String, Boolean>, asked: MutableState<Boolean>) {
    app.compose.field.ScreenContent(context, onDone, launcher, asked, 1).invoke(currentComposer, 0)
}

/** One choice of a single-choice list. */
@Composable
fun RadioOption(text: String, selected: Boolean, onClick: () -> Unit, enabled: Boolean) {
    OptionRow(label = text, enabled = enabled, selected = selected, onClick = onClick)
}

/** The user's name and gender as the personal data form reads and saves them. */
object UserSettings {
    val name: String get() = UserPreferences.userName
    val gender: Gender get() = UserPreferences.gender

    fun update(name: String, gender: Gender) {
        UserPreferences.userName = name
        UserPreferences.gender = gender
    }
}
