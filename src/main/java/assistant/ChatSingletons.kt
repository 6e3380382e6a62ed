package assistant

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.assistant3.TypingIndicator

/** The chat's fixed pieces. */
object ChatSingletons {
    private val typing: @Composable () -> Unit = { TypingIndicator() }

    /** The loader row: the assistant typing. */
    val fixedContent: ComposableLambda = composableLambdaInstance(-1207151914, false, typing)
}
