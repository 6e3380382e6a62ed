package utils

import app.models.GoalOption

/** The stored trend options as the goal options the emotional-goal screen checks. */
fun toGoalOptions(options: List<*>): List<GoalOption> = options.filterIsInstance<GoalOption>()
