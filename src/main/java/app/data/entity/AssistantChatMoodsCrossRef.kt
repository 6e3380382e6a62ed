/*
 * Pairs one user mood id with one chat id to link the two.
 */
package app.data.entity

data class AssistantChatMoodsCrossRef(
    val userMoodId: String,
    val chatId: String
)
