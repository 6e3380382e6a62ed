/*
 * Toggles one goal in a shared selected-goals list each time it is invoked. Both branches remove
 * the goal if it is present. Otherwise they add it and log a tapped event carrying the goal's
 * label, resolved from context resources. Kind 0 logs under the onboarding app-help screen and
 * adds before logging. Any other kind logs under the emotional goal screen and adds after logging.
 */
package app.onboarding3

import analytics.Analytics
import analytics.AnalyticsEvent
import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.models.GoalOption

/**
 * Because this is a snapshot state list, the add and remove calls are observable by any composable
 * that reads it.
 */
class GoalToggleAction(
    private val selectedGoals: SnapshotStateList<GoalOption>,
    private val goal: GoalOption,
    private val context: Context,
    val kind: Int
): Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Removal is not logged, so only selecting a goal produces an analytics event.
                if (selectedGoals.contains(goal)) {
                    selectedGoals.remove(goal)
                } else {
                    selectedGoals.add(goal)
                    Analytics.log(
                        arrayOf(
                            AnalyticsEvent.OnboardingAppHelpScreen,
                            AnalyticsEvent.Separator,
                            AnalyticsEvent.UserGoal,
                            AnalyticsEvent.List,
                            AnalyticsEvent.Tapped
                        ),
                        mapOf(
                            "UserGoal" to context.resources.getString(goal.labelRes),
                        )
                    )
                }
            }
            else -> {
                if (selectedGoals.contains(goal)) {
                    selectedGoals.remove(goal)
                } else {
                    Analytics.log(
                        arrayOf(
                            AnalyticsEvent.EmotionalGoalScreen,
                            AnalyticsEvent.Separator,
                            AnalyticsEvent.UserGoal,
                            AnalyticsEvent.List,
                            AnalyticsEvent.Tapped
                        ),
                        mapOf(
                            "UserGoal" to context.resources.getString(goal.labelRes),
                        )
                    )
                    selectedGoals.add(goal)
                }
            }
        }

    }


}
