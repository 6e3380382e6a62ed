package app.assistant3

import androidx.compose.runtime.Composable
import app.compose.field.MessageAlignment
import app.data.entity.AssistantChatMessageEntity

public class MessageBubbleContent : @Composable () -> Unit {
    private val message: AssistantChatMessageEntity
    private val theme: MessageAlignment

    // Both kinds render the same bubble
    private val kind: Int

    constructor(message: AssistantChatMessageEntity, theme: MessageAlignment, kind: Int) {
        this.message = message
        this.theme = theme
        this.kind = kind
    }

    @Composable
    fun renderMessage() {
        if (kind == 0) {
            // Both branches make the same call, so any kind value gives the same output.
            ChatBubble(message.message, theme)
        } else {
            ChatBubble(message.message, theme)
        }
    }

    @Composable
    override fun invoke() = renderMessage()
}
