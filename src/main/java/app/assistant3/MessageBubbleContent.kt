/*
 * Composable callable that draws one message's text as a ChatBubble at the given alignment, so it
 * can be passed wherever a composable content lambda is expected.
 */
package app.assistant3

import androidx.compose.runtime.Composable
import app.compose.field.MessageAlignment
import app.data.entity.AssistantChatMessageEntity

public class MessageBubbleContent : @Composable () -> Unit {
    private val message: AssistantChatMessageEntity
    private val alignment: MessageAlignment

    // Both kinds render the same bubble
    private val kind: Int

    constructor(message: AssistantChatMessageEntity, alignment: MessageAlignment, kind: Int) {
        this.message = message
        this.alignment = alignment
        this.kind = kind
    }

    @Composable
    fun renderMessage() {
        // Only the message text is read here.
        ChatBubble(message.message, alignment)
    }

    @Composable
    override fun invoke() = renderMessage()
}
