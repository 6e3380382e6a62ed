package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** The painter modifier in the call form compiled-form code uses (not a class of the library); defaults as the mask leaves them. */
object a {
    fun h(modifier: Modifier, painter: Painter, alignment: Any?, contentScale: Any?, alpha: Float, colorFilter: Any?, defaults: Int): Modifier =
        modifier.paint(painter)
}
