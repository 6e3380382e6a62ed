package app.seltaria.core

import app.models.Mood

/** A mood's name, as the onboarding's mood tap logs it. */
val Mood.label: String get() = name
