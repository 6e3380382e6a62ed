/*
 * Serializable pair of an identifier and a floating-point weight.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable
data class EmotionWeight(
    val id: String,
    val weight: Double
)
