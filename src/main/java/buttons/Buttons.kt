package buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.PrimaryButton as Primary
import app.components.SecondaryButton as Secondary
import app.components.TextActionButton as TextAction

/** The app's buttons under the names the screen bodies call them by. */
@Suppress("UNCHECKED_CAST")
object Buttons {
    @Composable
    fun PrimaryButton(modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean) = Primary(modifier, text, onClick, enabled)

    @Composable
    fun SecondaryButton(modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean) = Secondary(modifier, text, onClick, enabled)

    @Composable
    fun OutlineButton(modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean) = Secondary(modifier, text, onClick, enabled)

    @Composable
    fun TextActionButton(text: String, onClick: () -> Unit) = TextAction(text, onClick = onClick)

    /** One item of a flow of chips, [spacing] dp above and below; [content] is compiled-form. */
    @Composable
    fun FlowItem(spacing: Int, content: Any) {
        Box(Modifier.padding(vertical = spacing.dp)) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
    }
}
