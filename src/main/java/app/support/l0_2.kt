package app.support

import androidx.compose.runtime.Composer
import app.compose.compiled.LayoutNodes

/** A code outline of compiled-form layout code: gives the node its modifier, then opens its content group. */
object l0_2 {
    fun q(composer: Composer, materializer: Any, composer2: Composer, changed: Int, key: Int) = LayoutNodes.content(composer, materializer, key)
}
