package app.onboarding3

import app.models.ConditionKind
import app.models.Trigger
import app.models.UserMood
import java.time.Instant

/** A trend's name on its chip. */
val ConditionKind.label: String get() = title

/** The first check-in's triggers, as the ready page reads them. */
val UserMood.trigger: List<Trigger> get() = triggers

/** When the first check-in was made. */
val UserMood.timestamp: Instant get() = trackedAt
