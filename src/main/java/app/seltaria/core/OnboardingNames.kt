package app.seltaria.core

import app.models.Mood
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Decoder

/** A mood's name, as the onboarding's mood tap logs it. */
val Mood.label: String get() = name

/** Decodes a value with [deserializer]. */
fun Decoder.F(deserializer: DeserializationStrategy<*>): Any? = decodeSerializableValue(deserializer)
