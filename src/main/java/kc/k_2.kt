package kc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Runtime helpers under the names compiled-form code calls. */
object k_2 {
    /** The applier is not the one the layout expects, as the runtime reports it. */
    fun M(): Nothing = throw IllegalStateException("Invalid applier")

    fun v(composer: Composer, key: Int, block: Any): ComposableLambda = util.ComposeUtils.composableLambda(composer, key, block)
}
