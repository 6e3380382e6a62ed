package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A composable lambda for compiled-form callers, as the compiler makes one. */
object ComposeLambdas {
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        util.ComposeUtils.composableLambda(composer, key, block)
}
