package app.compose.field

import androidx.compose.runtime.Composer
import typeutils.ComposeUtils
import app.compose.field.FieldRows as h3_2
import app.compose.field.FieldRows as x1_2

internal class TextContent(
    private val text: String,
    private val resId: Int,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer?, Int?, Unit> {


    /**
     * Kind 0 sets the lowest bit on flags. Any other kind sets it on resId instead and passes
     * flags unchanged.
     */
    override operator fun invoke(p2: Composer?, p1: Int?) {
        when (kind) {
            0 -> h3_2.g(resId, ComposeUtils.updateChangedFlags(flags or 1), p2, text)
            else -> x1_2.s(ComposeUtils.updateChangedFlags(resId or 1), flags, p2, text)
        }
    }
}
