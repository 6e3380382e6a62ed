/*
 * Serializable pairing of a gender id with its moods, written under the snake_case keys gender_id
 * and moods.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.telnozo.seltaria.core.models.GenderEmotions")
data class GenderEmotions(
    @SerialName("gender_id") val genderId: String,
    @SerialName("moods") val moods: List<GenderMood>
)
