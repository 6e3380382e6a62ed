/*
 * One message in a chat, keyed by a random UUID unless an id is given.
 */
package app.data.entity

import java.util.UUID

data class AssistantChatMessageEntity(
    val id: String = UUID.randomUUID().toString(),
    val title: String? = "",
    val message: String? = "",
    val type: MessageSender,
    val chat: String,
)
