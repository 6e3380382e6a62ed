/*
 * Holds a mood's id, name and order, serialized through MoodSerializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = MoodSerializer::class)
data class Mood(val id: String, val name: String, val order: Int)
