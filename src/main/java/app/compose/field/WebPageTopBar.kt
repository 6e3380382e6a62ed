package app.compose.field

import androidx.compose.runtime.Composer
import app.components.CloseButton
import app.components.TopBar
import app.compose.compose

/** A web page's top bar in compiled form: its title and a close button. */
class WebPageTopBar(private val title: String?, private val onClose: (() -> Any?)?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        TopBar(title.orEmpty(), navigationIcon = { CloseButton { onClose?.invoke() } })
    }
}
