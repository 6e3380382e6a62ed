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
     * p1 is ignored.
     */
    override operator fun invoke(p2: Composer?, p1: Int?) {
        p2!!.compose {
            Chip(
                label, selected,
                enabled, onClick,
            )
        }
    }
}
