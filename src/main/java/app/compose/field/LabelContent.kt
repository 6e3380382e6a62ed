package app.compose.field

import androidx.compose.runtime.Composer
import typeutils.ComposeUtils
import com.google.android.gms.internal.measurement.h3_2

internal class LabelContent(
    private val label: String,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val changed2: Int,
) : Function2<Composer?, Int?, Unit> {

    /**
     * Only changed gets the lowest bit set before forwarding. changed2 and the callback pass
     * through, and p1 is ignored.
     */
    override operator fun invoke(p2: Composer?, p1: Int?) {
        h3_2.m(
            label, selected,
            enabled, onClick,
            p2, ComposeUtils.updateChangedFlags(changed or 1),
            changed2
        )
    }
}
