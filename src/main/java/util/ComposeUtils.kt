package util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Helpers of compiled-form code: units, composable lambdas, the applier check. */
object ComposeUtils {
    fun sp(value: Int): TextUnit = value.sp

    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")
}
