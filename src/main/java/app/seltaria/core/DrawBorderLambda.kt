/*
 * Draw callback that lets the receiver's content render, then draws one rectangle with the stored
 * brush, position, size and style.
 */
package app.seltaria.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/** Draws the content first, then the border over it. */
class DrawBorderLambda(
    private val brush: Brush,
    private val topLeft: Offset,
    private val size: Size,
    private val style: DrawStyle,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        // Drawn after the content so the rectangle sits on top of it.
        drawScope.drawRect(brush, topLeft, size, style = style)
    }
}
