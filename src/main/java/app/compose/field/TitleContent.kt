package app.compose.field

import androidx.compose.runtime.Composer
import typeutils.ComposeUtils
import app.dates.DateConverters
import com.google.android.gms.internal.play_billing.x1_2

internal class TitleContent(
    private val text: String,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer?, Int?, Unit> {

    /**
     * Every kind sets the lowest bit of flags and passes text last, and p1 is ignored. Kinds 3 and
     * above share the final branch.
     */
    override operator fun invoke(p2: Composer?, p1: Int?) {
        when (kind) {
            0 -> x1_2.k(
                ComposeUtils.updateChangedFlags(flags or 1),
                p2,
                text
            )
            1 -> DateConverters.titleText(
                ComposeUtils.updateChangedFlags(flags or 1),
                p2,
                text
            )
            2 -> x1_2.d(
                ComposeUtils.updateChangedFlags(flags or 1),
                p2,
                text
            )
            else -> x1_2.A(
                ComposeUtils.updateChangedFlags(flags or 1),
                p2,
                text
            )
        }
    }
}
