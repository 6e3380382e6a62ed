/*
 * Serializable trigger with an id, a name, an integer score and a hidden flag that defaults to
 * false.
 */
package app.models

import app.serializers.GoalOptionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * relatedEmotions is encoded by GoalOptionSerializer and may be left out of input, falling back to
 * an empty list.
 */
@Serializable
@SerialName("com.telnozo.seltaria.core.models.Trigger")
data class Trigger(
    val id: String,
    val name: String,
    val score: Int,
    val isHidden: Boolean = false,
    @Serializable(with = GoalOptionSerializer::class)
    val relatedEmotions: List<GoalOption> = emptyList()
)
