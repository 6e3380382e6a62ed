package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** A composable lambda for compiled-form callers, as the compiler makes one. */
object ComposeLambdas {
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(composer, key, true, util.ComposeUtils.bridged(block))
}
