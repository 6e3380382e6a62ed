/*
 * Converts integer or float sizes to dp and adds the matching Compose layout modifier after the
 * given one, so each call extends an existing modifier chain.
 */
package app.compose.compiled

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The size modifiers in the call form compiled-form code uses (sizes in dp). */
object CompiledSizes {
    /**
     * height(m, 40, mask) and height(m, 40) both give a 40dp height.
     */
    fun height(modifier: Modifier, height: Int, mask: Int): Modifier = modifier.height(height.dp)
    fun padding(modifier: Modifier, padding: Int): Modifier = modifier.padding(padding.dp)
    fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)
    fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()
    fun height(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)
    /**
     * Only the minimum height is set; the minimum width keeps its unspecified default.
     */
    fun defaultMinSize(modifier: Modifier, minHeight: Float, mask: Int): Modifier = modifier.defaultMinSize(minHeight = minHeight.dp)
}
