package app.compose.field

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.components.Illustration

internal class ImageContent(
    private val iconRes: Int,
    private val flags: Int,
    private val kind: Int,
    private val modifier: Modifier,
) : Function2<Composer?, Int?, Unit> {
    /**
     * Always selects kind 1.
     */
    internal constructor(
        iconRes: Int,
        flags: Int,
        modifier: Modifier
    ) : this(iconRes, flags, 1, modifier)

    override operator fun invoke(composer: Composer?, changedFlags: Int?) {
        // Every kind draws the illustration again with the same modifier; the flags are not
        // needed in source form.
        composer!!.compose { Illustration(modifier) }
    }
}
