package helpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import layoutgroups.LayoutGroups

/** The groups the compiler's inline Box opens around its node, for compiled-form code. */
object BoxHelpers {
    fun startBox(composer: Composer, key: Int, alignment: Alignment, propagate: Boolean, composer2: Composer, layoutKey: Int): MeasurePolicy =
        LayoutGroups.startBox(composer, key, alignment, propagate, composer2, layoutKey)

    fun startContent(composer: Composer, materializer: Any, composer2: Composer, changed: Int, key: Int) =
        LayoutGroups.startContent(composer, materializer, composer2, changed, key)
}
