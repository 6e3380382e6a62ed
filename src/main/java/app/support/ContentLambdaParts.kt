@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.support

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.MeasurePolicy
import app.compose.compiled.LayoutNodes
import app.compose.compiled.LayoutPolicies

// What ContentLambda's compiled-form kinds call besides the library: the Column's opening groups,
// the cross-fade's spec and layer.

/** The groups the compiler's inline Column opens around its node. */
object ComposeOutlines {
    fun startColumn(composer: Composer, key: Int, arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer2: Composer, layoutKey: Int): MeasurePolicy {
        composer.startReplaceableGroup(key)
        val policy = LayoutPolicies.column(arrangement, alignment, composer)
        composer.startReplaceableGroup(layoutKey)
        return policy
    }

    fun startContent(composer: Composer, materializer: Any, composer2: Composer, changed: Int, key: Int) =
        LayoutNodes.content(composer, materializer, key)
}

/** The cross-fade's animation spec, whatever the segment: the one given, else a tween. */
class TransitionSpecLambda(private val kind: Int, private val spec: FiniteAnimationSpec<*>?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(segment: Any?, composer: Any?, changed: Any?): Any? = spec ?: tween<Float>()
}

/** Fades the cross-fade's layer with the animated alpha. */
class LayerBlockLambda(private val alpha: State<*>, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = alpha.value as Float
    }
}
