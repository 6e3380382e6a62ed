package app.ui.assistant

/** The side a chat message sits on, as the chat previews name it. */
typealias MessageSide = app.compose.field.MessageAlignment

object AssistantContent {
    /** The "Take a Break" preview card's favourite tap, which does nothing. */
    val breakIcon: () -> Unit = {}
}
