package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import util.ComposeUtils

/** Compiled-form composable lambdas, as the compiler makes them. */
object Dimens {
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = ComposeUtils.composableLambda(composer, key, block)
}
