/*
 * Holds an emotion's id, name, family, score and moods, serialized through EmotionSerializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = EmotionSerializer::class)
data class Emotion(val id: String, val name: String, val family: String, val score: Int,
                   val moods: List<Mood>)
