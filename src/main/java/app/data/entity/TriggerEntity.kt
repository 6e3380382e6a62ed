/*
 * A trigger with its score, hidden flag, related emotions and order value.
 */
package app.data.entity

data class TriggerEntity(
    val id: String,
    val name: String,
    val score: Int,
    val isHidden: Boolean,
    val relatedEmotions: List<String>,
    val order: Int,
)
