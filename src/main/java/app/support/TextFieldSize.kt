/*
 * Lays out a fixed one-line sample paragraph under the field's style, density and font resolver
 * and keeps its rounded-up size in minSize. The constructor computes the size once from its
 * arguments. After that, update is the only way to change the inputs, and it recomputes only when
 * one of them differs.
 */
package app.support

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.ceil

/**
 * The smallest size of a one-line text field: the width of ten capital H and one line's height in
 * the field's style (kept up to date by [update]).
 */
class TextFieldSize(
    private var layoutDirection: LayoutDirection,
    private var density: Density,
    private var fontFamilyResolver: FontFamily.Resolver,
    private var resolvedStyle: TextStyle,
    private var typeface: Any,
) {
    /**
     * Set at construction from the constructor arguments; the private setter leaves update as the
     * only path that changes it later.
     */
    var minSize: IntSize = computeMinSize()
        private set

    fun update(layoutDirection: LayoutDirection, density: Density, fontFamilyResolver: FontFamily.Resolver, resolvedStyle: TextStyle, typeface: Any) {
        // The five inputs are compared with equals, typeface included. When all match, no
        // paragraph is built, so calling update on every pass costs only these comparisons.
        if (layoutDirection != this.layoutDirection || density != this.density || fontFamilyResolver != this.fontFamilyResolver ||
            resolvedStyle != this.resolvedStyle || typeface != this.typeface
        ) {
            this.layoutDirection = layoutDirection
            this.density = density
            this.fontFamilyResolver = fontFamilyResolver
            this.resolvedStyle = resolvedStyle
            this.typeface = typeface
            minSize = computeMinSize()
        }
    }

    /**
     * Constraints() is unbounded, so the width is not cut short, and maxLines = 1 keeps the height
     * to a single line.
     */
    private fun computeMinSize(): IntSize {
        val paragraph = Paragraph(
            text = "HHHHHHHHHH",
            style = resolveDefaults(resolvedStyle, layoutDirection),
            constraints = Constraints(),
            density = density,
            fontFamilyResolver = fontFamilyResolver,
            maxLines = 1,
        )
        // Rounding up keeps the size from falling below the text. A width of 87.2 px, for example,
        // becomes 88.
        return IntSize(ceil(paragraph.minIntrinsicWidth).toInt(), ceil(paragraph.height).toInt())
    }
}
