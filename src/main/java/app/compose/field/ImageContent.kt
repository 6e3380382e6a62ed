package app.compose.field

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import typeutils.ComposeUtils
import app.screens.TodayEmptyState
import com.google.android.gms.internal.measurement.m3_2

internal class ImageContent(
    private val iconRes: Int,
    private val flags: Int,
    private val kind: Int,
    private val modifier: Modifier,
) : Function2<Composer?, Int?, Unit> {
    /**
     * Always selects kind 1, so the lowest bit is set on flags.
     */
    internal constructor(
        iconRes: Int,
        flags: Int,
        modifier: Modifier
    ) : this(iconRes, flags, 1, modifier)

    override operator fun invoke(p2: Composer?, p1: Int?) {
        // Kind 1 sets the lowest bit on flags. Kind 0 and any other kind set it on iconRes and
        // pass flags unchanged.
        when (kind) {
            0 -> m3_2.e(
                ComposeUtils.updateChangedFlags(iconRes or 1),
                flags,
                p2,
                modifier
            )
            1 -> m3_2.q(
                iconRes,
                ComposeUtils.updateChangedFlags(flags or 1),
                p2,
                modifier
            )
            else -> TodayEmptyState(
                ComposeUtils.updateChangedFlags(iconRes or 1),
                flags,
                p2,
                modifier
            )
        }
    }
}
