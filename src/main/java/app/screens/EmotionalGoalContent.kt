/*
 * Builds the goal-editing screen: a scrollable area with the trend cards and, once a trend is set,
 * a checkbox row per improvement option, with the save button below it. All selection state
 * belongs to the caller. trendState and goalRef are handed to each TrendOptionContent, and the
 * checkboxes add to or remove from selectedOptions directly, so each change recomposes this
 * screen. The save button reads the stored goal from TrendPreferences and only forwards clicks to
 * onSave.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.telnozo.seltaria.R
import app.assistant.TrendPreferences
import app.components.CheckboxRow
import app.components.PrimaryButton
import components.TrendOptionCard
import components.TrendOptionContent
import kotlin.jvm.internal.Ref
import app.models.ConditionKind
import app.models.EmotionalTrend
import app.models.GoalOption
import app.theme.LocalAppTypography
import app.theme.TextColor
import utils.toGoalOptions
import androidx.compose.ui.graphics.Color

/**
 * Lists the trend cards, and once trendState holds a trend, the checkable improvement options
 * for it. The save button sits below.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EmotionalGoalContent(
	paddingValues: PaddingValues,
	selectedOptions: SnapshotStateList<GoalOption>,
	trendItems: List<EmotionalTrend>,
	trendState: MutableState<ConditionKind?>,
	goalRef: Ref.ObjectRef<Any?>,
	context: Context,
	onSave: Function0<Unit>
) {
	Column(
		horizontalAlignment = Alignment.CenterHorizontally,
		modifier = Modifier
			.padding(paddingValues)
			.padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
	) {
		// weight(1f) gives this area all the height left after the button, so the button stays on
		// screen however long the option list grows. The padding comes after verticalScroll, so it
		// scrolls with the content.
		Column(
			verticalArrangement = Arrangement.spacedBy(30.dp),
			modifier = Modifier
				.verticalScroll(rememberScrollState())
				.padding(vertical = 24.dp)
				.weight(1f)
		) {
			Text(
				text = stringResource(R.string.your_emotional_goal_description),
				style = LocalAppTypography.current.body,
				color = TextColor
			)
			Text(
				text = stringResource(R.string.your_emotional_goal_description_current_emotional_trend_title),
				style = LocalAppTypography.current.title,
				color = TextColor
			)
			// Cards wrap onto a new line when the width runs out. There is a 12dp gap between
			// cards in a row, and the space between rows comes only from each card's 7dp vertical
			// padding.
			FlowRow(
				horizontalArrangement = Arrangement.spacedBy(12.dp),
				modifier = Modifier
					.fillMaxWidth()
			) {
				trendItems.forEach { trend ->
					TrendOptionCard(
						modifier = Modifier.padding(vertical = 7.dp)
					) {
						TrendOptionContent(trend, trendState, goalRef)
					}
				}
			}
			// Setting the trend back to null hides this section but does not empty
			// selectedOptions.
			if (trendState.value != null) {
				Text(
					text = stringResource(R.string.your_emotional_goal_description_areas_to_improve_title),
					style = LocalAppTypography.current.title,
					color = TextColor
				)
				Column(
					verticalArrangement = Arrangement.spacedBy(20.dp),
					horizontalAlignment = Alignment.CenterHorizontally,
					modifier = Modifier.fillMaxWidth()
				) {
					// The options are fetched again on every recomposition for whichever trend is
					// current.
					TrendPreferences.optionsForTrend(trendState.value).forEach { option ->
						val label = LocalContext.current.resources.getString(option.labelRes)
						// isChecked is captured at composition, so a click removes an option that
						// was checked and adds one that was not. contains depends on GoalOption
						// equality, and this path never adds a duplicate.
						val isChecked = selectedOptions.contains(option)
						CheckboxRow(
							text = label,
							isChecked = isChecked,	
							animate = true,
							onCheckedChange = {
								if (isChecked) selectedOptions.remove(option) else selectedOptions.add(option)
							}
						)
					}
				}
			}
		}
		// Saving is only enabled when the selection differs from the stored goal
		PrimaryButton(
			text = stringResource(R.string.action_save),
			enabled = (trendState.value != TrendPreferences.getTrend() || selectedOptions.toSet() != toGoalOptions(TrendPreferences.getTrendOptions()).toSet()),
			onClick = onSave,
			modifier = Modifier
				.fillMaxWidth()
				.background(Color.Transparent)
		)
	}
}
