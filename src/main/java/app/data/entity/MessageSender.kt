package app.data.entity

/**
 * Who a chat message comes from, or what it is. Stored by name in assistant_chat_message.type.
 */
enum class MessageSender {
    Bot,
    User,
    Loader,
    Tip,
    Quote,
}
