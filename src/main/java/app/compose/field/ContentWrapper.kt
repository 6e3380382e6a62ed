package app.compose.field

import androidx.compose.runtime.Composable

/**
 * Wraps a composable content block.
 * @param kind Type or category of element.
 * @param content Composable block that is shown.
 */
class ContentWrapper(private val kind: Int, private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        // Every kind renders the same content, so kind has no visible effect here.
        when (kind) {
            0 -> content()
            else -> content()
        }
    }
}
