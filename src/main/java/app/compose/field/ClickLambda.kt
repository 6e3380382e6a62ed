/*
 * Holds a close callback and, when invoked as a composable, draws the kit's CloseButton with it.
 */
package app.compose.field

import androidx.compose.runtime.Composable
import app.components.CloseButton

/** A bar's close (X) button. */
class ClickLambda(private val onClose: () -> Unit, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() = CloseButton(onClose)
}
