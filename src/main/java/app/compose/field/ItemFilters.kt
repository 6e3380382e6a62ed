package app.compose.field

import app.models.Emotion
import app.models.Trigger

// What the pickers' filters (ScreenComposables 17, 18, 21, 22) match a query against.
internal val Trigger.title: String get() = name

internal val Emotion.category: String get() = name
