package io.ktor.client.plugins

import androidx.compose.runtime.Composer
import app.compose.compiled.LayoutNodes

/**
 * Two code outlines of compiled-form layout code that the app's build placed under this name (not
 * ktor's): the node's key-hash update, and the ends of a layout's groups, innermost first.
 */
object a {
    fun v(hash: Int, composer: Composer, hash2: Int, setter: (Any?, Any?) -> Unit) = LayoutNodes.setKeyHash(hash, composer, hash2, setter)

    fun y(composer: Composer, vararg isNode: Boolean) = LayoutNodes.end(composer, *isNode)
}
