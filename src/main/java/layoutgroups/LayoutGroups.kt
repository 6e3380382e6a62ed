/*
 * Opens the two replaceable groups the compiler's inline Box wraps around its node, building the
 * measure policy between them.
 */
package layoutgroups

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.compiled.LayoutNodes
import app.compose.compiled.LayoutPolicies

/** The groups the compiler's inline Box opens around its node, for compiled-form code. */
object LayoutGroups {
    fun startBox(composer: Composer, key: Int, alignment: Alignment, propagate: Boolean, composer2: Composer, layoutKey: Int): MeasurePolicy {
        // Group key is opened first, the policy is built inside it, and then layoutKey is opened.
        // Both groups stay open for the caller to end, innermost first.
        composer.startReplaceableGroup(key)
        val policy = LayoutPolicies.box(alignment, propagate, composer)
        composer.startReplaceableGroup(layoutKey)
        return policy
    }

    fun startContent(composer: Composer, materializer: Any, composer2: Composer, changed: Int, key: Int) =
        LayoutNodes.content(composer, materializer, key)
}
