package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object ComposableLambdas {
    /** A composable lambda for compiled-form callers, as the compiler makes one. */
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        composableLambda(composer, key, true, util.ComposeUtils.bridged(block))
}
