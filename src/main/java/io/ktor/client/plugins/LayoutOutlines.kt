package io.ktor.client.plugins

import androidx.compose.runtime.Composer
import app.compose.compiled.LayoutNodes

/**
 * Two code outlines of compiled-form layout code, kept in this package though they are not ktor's:
 * the node's key-hash update, and the ends of a layout's groups, innermost first.
 */
object LayoutOutlines {
    fun setKeyHash(hash: Int, composer: Composer, hash2: Int, setter: (Any?, Any?) -> Unit) = LayoutNodes.setKeyHash(hash, composer, hash2, setter)

    fun endGroups(composer: Composer, vararg isNode: Boolean) = LayoutNodes.end(composer, *isNode)
}
