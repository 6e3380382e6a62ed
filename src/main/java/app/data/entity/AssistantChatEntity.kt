/*
 * Record of one assistant chat with its step, stage, start time and user moods.
 */
package app.data.entity

import java.time.Instant

data class AssistantChatEntity(
    val id: String,
    val currentStep: AssistantStep,
    val state: ChatStage,
    val createdAt: Instant,
    val userMoods: List<String> = emptyList(),
)
