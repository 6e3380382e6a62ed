package widgets

import androidx.compose.runtime.Composer
import app.components.CloseButton
import app.compose.compose

object Widgets {
    /** A close (X) button. */
    fun CallbackContent(onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { CloseButton(onClick) }
}
