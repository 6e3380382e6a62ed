package q

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.compiled.LayoutNodes
import app.compose.compiled.LayoutPolicies

/** Code outlines of compiled-form code (not a library class). */
object l0_2 {
    /** A Column's start: its group, its measure policy, then the layout's group. */
    fun p(composer: Composer, key: Int, arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer2: Composer, key2: Int): MeasurePolicy {
        composer.startReplaceableGroup(key)
        val policy = LayoutPolicies.column(arrangement, alignment, composer)
        composer.startReplaceableGroup(key2)
        return policy
    }

    /** Gives the node its modifier, then opens its content group. */
    fun q(composer: Composer, materializer: Any, composer2: Composer, changed: Int, key: Int) = LayoutNodes.content(composer, materializer, key)

    /** Remembers [onDone] as the check-in's done action (kind 24), so it keeps its identity. */
    fun i(onDone: () -> Unit, kind: Int, composer: Composer): () -> Unit = onDone.also { composer.updateRememberedValue(it) }

    /** An analytics property: [key] to [value]. */
    fun m(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
}
