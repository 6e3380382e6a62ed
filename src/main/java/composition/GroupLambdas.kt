package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import util.ComposeUtils

/** A compiled-form composable lambda, remembered under [key]. */
object GroupLambdas {
    fun create(composer: Composer, key: Int, block: Any): ComposableLambda = ComposeUtils.composableLambda(composer, key, block)
}
