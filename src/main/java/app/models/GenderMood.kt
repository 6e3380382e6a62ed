/*
 * Pairs an id with weighted emotions; the plugin generates its serializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable
data class GenderMood(val id: String, val emotions: List<EmotionWeight>)
