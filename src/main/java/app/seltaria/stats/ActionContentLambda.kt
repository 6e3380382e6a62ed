/*
 * Wraps a callback and renders ActionContent with it; both kinds draw the same content.
 */
package app.seltaria.stats

import androidx.compose.runtime.Composable
import widgets.ActionContent

class ActionContentLambda(private val onClick: () -> Unit, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> ActionContent(onClick)
            else -> ActionContent(onClick)
        }
    }

}
