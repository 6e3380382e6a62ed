package app.compose.field

/** Where a chat message sits: the assistant's on the left, the user's on the right. */
enum class MessageAlignment {
    Left,
    Right,
}
