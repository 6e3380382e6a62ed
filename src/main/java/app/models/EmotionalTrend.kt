package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing options key decodes as an empty list, while trend is required.
 */
@Serializable
@SerialName("com.telnozo.seltaria.core.models.EmotionalTrend")
data class EmotionalTrend(
    val trend: ConditionKind,
    val options: List<GoalOption> = emptyList()
) {
    /** The trend, as the trend cards name it. */
    val condition: ConditionKind get() = trend
}
