package actions

/** The emotional-trend tap (kind 10), under the name the trend chips use. */
typealias OptionClickAction = app.seltaria.core.OnboardingAction
