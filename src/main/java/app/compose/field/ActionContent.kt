/*
 * Wraps a title, subtitle, flag and click callback into composable content which, unless
 * recomposition can be skipped, draws them as one navigation row through FieldRows.navigationRow,
 * with null as the third argument and the flag passed as resultWrapper.
 */
package app.compose.field

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.material3.LocalContentColor

class ActionContent(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val resultWrapper: Boolean,
    @JvmField val onClick: () -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val local = LocalContentColor
            FieldRows.navigationRow(title, subtitle, null, resultWrapper, onClick, composer, 0, 4)
        }
    }
}
