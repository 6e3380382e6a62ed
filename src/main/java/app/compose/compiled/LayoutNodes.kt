package app.compose.compiled

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * What the compiler's inline Layout does around a layout node, for compiled-form code that emits
 * the node itself: open the groups, set the node's properties, close the groups.
 */
object LayoutNodes {
    /** Sets a property of the node being emitted, when it is new or [value] changed. */
    fun set(composer: Composer, value: Any?, setter: (Any?, Any?) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply<Any?, Any?>(value) { setter(this, it) }
        }
    }

    /** Sets the node's key hash, as the compiler does once it found it changed. */
    fun setKeyHash(hash: Int, composer: Composer, setter: (Any?, Any?) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply<Int, Any?>(hash) { setter(this, it) }
    }

    /** As [setKeyHash], in the argument order its compiled-form callers use (the hash twice). */
    fun setKeyHash(hash: Int, composer: Composer, hash2: Int, setter: (Any?, Any?) -> Unit) = setKeyHash(hash, composer, setter)

    /** The part that gives the node [modifier]; [content] runs it inside the node. */
    fun materializer(modifier: Modifier): (Any?, Composer, Int) -> Unit = { _, composer, _ ->
        composer.startReplaceableGroup(509942095)
        set(composer, composer.materialize(modifier), NodeAccess.setModifier())
        composer.endReplaceableGroup()
    }

    /** Gives the node its modifier, then opens the group of the node's children under [key]. */
    fun content(composer: Composer, materializer: Any, key: Int) {
        @Suppress("UNCHECKED_CAST")
        (materializer as (Any?, Composer, Int) -> Unit)(null, composer, 0)
        composer.startReplaceableGroup(key)
    }

    /** Closes groups, innermost first: a layout node's own group where the flag is set, else a replaceable group. */
    fun end(composer: Composer, vararg isNode: Boolean) {
        for (node in isNode) if (node) composer.endNode() else composer.endReplaceableGroup()
    }
}
