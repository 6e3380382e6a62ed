package navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.components.BarIconButton
import app.compose.compose

/** The kit's bar icon button in the call form compiled-form code uses. */
object NavigationButtons {
    fun iconButton(painter: Painter, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { BarIconButton(painter, onClick, contentDescription = "Back") }
}
