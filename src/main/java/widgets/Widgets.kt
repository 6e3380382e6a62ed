package widgets

import androidx.compose.runtime.Composer
import app.components.CloseButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import app.compose.compose

object Widgets {
    /** [modifier], blurred when [blurred] (content kept for premium). */
    fun conditionalModifier(modifier: Modifier, blurred: Boolean): Modifier = if (blurred) modifier.blur(8.dp) else modifier

    /** A close (X) button. */
    fun CallbackContent(onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { CloseButton(onClick) }
}
