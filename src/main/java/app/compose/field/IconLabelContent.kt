/*
 * Stores text, a modifier, a resource id and flags, and on invoke passes them to one of three
 * FieldRows composables chosen by kind.
 */
package app.compose.field

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recompose.ChangedFlags
internal class IconLabelContent(
    private val text: String,
    private val modifier: Modifier,
    private val resId: Int,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer?, Int?, Unit> {
    /**
     * Swaps the order of title and resId and fixes kind 0, so invoke draws iconLabel.
     */
    internal constructor(
        resId: Int,
        title: String,
        modifier: Modifier,
        rememberedValue: Int,
    ) : this(title, modifier, resId, rememberedValue, 0)

    override operator fun invoke(composer: Composer?, changedFlags: Int?) {
        // Kind 0 sets the lowest bit of flags, while any other kind sets it on resId and passes
        // flags unchanged, so the two fields swap roles between branches.
        when (kind) {
            0 -> FieldRows.iconLabel(
                resId,
                ChangedFlags.update(flags or 1),
                composer,
                modifier,
                text
            )
            1 -> FieldRows.label(
                ChangedFlags.update(resId or 1),
                flags,
                composer,
                modifier,
                text
            )
            else -> FieldRows.labelText(
                ChangedFlags.update(resId or 1),
                flags,
                composer,
                modifier,
                text
            )
        }
    }
}
