package components

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/** Draws [painter] over the whole canvas; [kind] 2 and 3 name the two option rows that use it. */
class DrawPainter(private val painter: Painter, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(painter) { scope.draw(scope.size) }
}
