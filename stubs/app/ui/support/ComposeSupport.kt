// Stand-in for material3's internal getString(Strings), which the copied ContentSlotLambda
// kind 1 (the dialog pane title) calls.
package app.ui.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ComposeSupport {
    @Composable
    fun resolveString(id: Int): String = stringResource(id)
}
