// Stand-in for the library-internal frame composable that the copied ContentSlotLambda's last
// kind calls: [content] in a box of [modifier].
package app.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ContentFrames {
    @Composable
    fun frame(modifier: Modifier, content: (@Composable () -> Unit)?) {
        Box(modifier) { content?.invoke() }
    }
}
