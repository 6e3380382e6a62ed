package app.models

import kotlinx.serialization.Serializable

/**
 * The user's current emotional trend, picked in onboarding and under settings. [value] is sent to
 * analytics, [title] is shown on the trend card.
 */
@Serializable
enum class ConditionKind(val value: String, val title: String) {
    Depression("depression", "Feeling low"),
    Anxiety("anxiety", "Feeling anxious"),
    Anger("anger", "Feeling angry"),
    Calmness("calmness", "Looking for calm"),
    Positiveness("positiveness", "Staying positive"),
    Balance("balance", "Finding balance"),
    NoneOfThese("none_of_these", "None of these"),
}
