package app.compose.field

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.assistant3.ChatMessageRow
import app.compose.compose
import app.data.entity.MessageSender

/** The assistant's message row in the call form the chat's item lambda uses. */
object ChatRows {
    @Suppress("UNCHECKED_CAST")
    fun messageRow(alignment: MessageAlignment, type: MessageSender, modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { ChatMessageRow(alignment, type, modifier, content as @Composable () -> Unit) }
}
