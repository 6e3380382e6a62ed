package app.ui.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** Drawable resources under the name the bar lambdas read them by. */
object ComposeHelpersKt {
    @Composable
    fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)
}
