/*
 * Renders one of three slot bodies chosen by kind. Kind 0 shows the content, or a HandleSlots
 * placeholder when the content is null. Kind 1 wraps the content in a width-bounded Box labelled
 * with the Material 3 dialog string, and any other kind uses ContentFrames.frame.
 */
package app.ui.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.common.TitleSemanticsLambda
import app.ui.layout.ContentFrames
import app.ui.support.ComposeSupport

class ContentSlotLambda(
    private val kind: Int,
    private val content: (@Composable () -> Unit)?,
    private val modifier: Modifier,
    private val changedFlags: Int,
) {
    @Composable
    fun render() {
        when (kind) {
            0 -> if (content == null) HandleSlots.placeholder(modifier) else content.invoke()
            1 -> {
                val title = ComposeSupport.resolveString(androidx.compose.material3.R.string.m3c_dialog)
                // The title is the key here, so a new TitleSemanticsLambda is built only when the
                // resolved string changes.
                val properties = remember(title) { TitleSemanticsLambda(title, 1) }
                // Width stays between 280 and 560 dp. Because propagateMinConstraints passes the
                // minimum on, the content is at least 280 dp wide wherever the parent allows that.
                Box(
                    modifier = modifier.sizeIn(minWidth = 280.dp, maxWidth = 560.dp)
                        .then(Modifier.semantics(mergeDescendants = false, properties = properties)),
                    propagateMinConstraints = true,
                ) {
                    content!!.invoke()
                }
            }
            else -> ContentFrames.frame(modifier, content)
        }
    }
}
