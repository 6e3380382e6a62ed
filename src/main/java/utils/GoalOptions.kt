package utils

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.models.GoalOption
import app.onboarding3.GoalToggleAction

/** The stored trend options as the goal options the emotional-goal screen checks. */
fun toGoalOptions(options: List<*>): List<GoalOption> = options.filterIsInstance<GoalOption>()

/** The goal chip's toggle (GoalToggleAction), in the call form compiled-form code makes it by. */
@Suppress("UNCHECKED_CAST")
fun goalToggle(selectedGoals: SnapshotStateList<*>, goal: GoalOption, context: Context?, kind: Int) =
    GoalToggleAction(selectedGoals as SnapshotStateList<GoalOption>, goal, context!!, kind)
