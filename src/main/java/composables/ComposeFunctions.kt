package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.TextUnit
import util.ComposeUtils

/** Helpers of compiled-form code: units, composable lambdas, the applier check. */
object ComposeFunctions {
    fun sp(value: Int): TextUnit = ComposeUtils.sp(value)

    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = ComposeUtils.composableLambda(composer, key, block)

    fun invalidApplier(): Nothing = ComposeUtils.invalidApplier()
}
