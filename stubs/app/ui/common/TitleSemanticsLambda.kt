// Stand-in for material3's internal semantics lambda that names a dialog pane, which the copied
// ContentSlotLambda kind 1 builds.
package app.ui.common

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle

class TitleSemanticsLambda(val title: String, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.paneTitle = title
    }
}
