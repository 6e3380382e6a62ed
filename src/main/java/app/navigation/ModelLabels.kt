package app.navigation

import app.data.entity.AssistantChatMessageEntity
import app.models.Emotion
import app.models.Trigger
import app.models.UserMood

// The fields SwitchLambda reads, under the names it reads them by.

/** An emotion's label: its name. */
internal val Emotion.label: String get() = name

/** A trigger's label: its name. */
internal val Trigger.label: String get() = name

/** A check-in's note. */
internal val UserMood.note: String get() = notes

/** A chat message's text. */
internal val AssistantChatMessageEntity.content: String? get() = message
