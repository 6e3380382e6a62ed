package screens

import app.onboarding3.OnboardingTrackingAction

/** A click that logs its event (OnboardingTrackingAction [variant]) first. */
fun ClickAction(onClick: Function0<*>, variant: Int): () -> Unit = OnboardingTrackingAction({ onClick() }, variant)
