package app.seltaria.core

/** The small lambdas of OnboardingLambda, under the name compiled-form code makes them by. */
typealias q1_2 = OnboardingLambda
