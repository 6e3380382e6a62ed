package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    /** A composable lambda for compiled-form callers, as the compiler makes one. */
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        util.ComposeUtils.composableLambda(composer, key, block)
}
