package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.components.BarIconButton
import app.components.CloseButton as KitCloseButton
import app.components.TopBar as KitTopBar

/** The kit's top bar and its buttons under the names the bar lambdas call them by. */
object TopBarParts {
    @Composable
    fun CloseButton(callback: () -> Unit) = KitCloseButton(callback)

    @Composable
    fun TopBar(title: String, content: @Composable () -> Unit = {}, centerTitle: Boolean = false) = KitTopBar(title, content, centerTitle)

    @Composable
    fun IconButton(painter: Painter, onClick: () -> Unit) = BarIconButton(painter, onClick, contentDescription = "Back")
}
