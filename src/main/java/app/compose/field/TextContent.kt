/*
 * Draws text through FieldRows, choosing iconText for kind 0 and bodyText for any other kind.
 */
package app.compose.field

import androidx.compose.runtime.Composer
import recompose.ChangedFlags
internal class TextContent(
    private val text: String,
    private val resId: Int,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer?, Int?, Unit> {


    override operator fun invoke(composer: Composer?, changedFlags: Int?) {
        when (kind) {
            // Kind 0 sets the lowest bit on flags, while other kinds set it on resId and pass
            // flags through as they are.
            0 -> FieldRows.iconText(resId, ChangedFlags.update(flags or 1), composer, text)
            else -> FieldRows.bodyText(ChangedFlags.update(resId or 1), flags, composer, text)
        }
    }
}
