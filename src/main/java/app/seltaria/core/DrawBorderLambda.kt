package app.seltaria.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/** Draws the content first, then the border over it. */
class DrawBorderLambda(
    private val borderShape: Brush,
    private val borderColor: Offset,
    private val borderFill: Size,
    private val borderStyle: DrawStyle,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        drawScope.drawRect(borderShape, borderColor, borderFill, style = borderStyle)
    }
}
