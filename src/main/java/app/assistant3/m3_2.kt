package app.assistant3

import androidx.compose.runtime.Composable
import app.assistant3.ChatBubble
import app.assistant3.QuoteCard
import app.assistant3.TipCard
import app.compose.field.MessageAlignment

/**
 * The assistant's chat pieces (app.assistant3) under the names the chat previews of
 * app.onboarding.ComposableLambdaSet use.
 */
object m3_2 {
    @Composable
    fun y(title: String, text: String, isFavorite: Boolean, onFavorite: () -> Unit) = TipCard(title, text, isFavorite, onFavorite)

    @Composable
    fun x(text: String, alignment: MessageAlignment) = ChatBubble(text, alignment)

    @Composable
    fun v(text: String, isFavorite: Boolean, onFavorite: () -> Unit) = QuoteCard(text, isFavorite, onFavorite)
}
