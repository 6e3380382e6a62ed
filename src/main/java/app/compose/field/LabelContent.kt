package app.compose.field

import androidx.compose.runtime.Composer
import app.compose.compose
import app.components.Chip

internal class LabelContent(
    private val label: String,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val changed2: Int,
) : Function2<Composer?, Int?, Unit> {

    /**
     * Draws the chip again with the same arguments; the flags are not needed in source form, and
     * changedFlags is ignored.
     */
    override operator fun invoke(composer: Composer?, changedFlags: Int?) {
        composer!!.compose {
            Chip(
                label, selected,
                enabled, onClick,
            )
        }
    }
}
