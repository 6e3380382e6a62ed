package app.compose.field

import androidx.compose.runtime.Composer
import typeutils.ComposeUtils
import app.home.WeekCells as x1_2
import java.time.LocalDate

internal class CalendarDayContent(
    private val date: LocalDate,
    private val selected: Boolean,
    private val sameWeek: Boolean,
    private val moodColors: List<Any>,
    private val selectable: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val changed2: Int
) : Function2<Composer?, Int?, Unit> {
    /**
     * Only changed gets its lowest bit set. changed2 passes through unchanged, the composer is
     * forwarded, and p1 is ignored.
     */
    override operator fun invoke(p2: Composer?, p1: Int?) {
        x1_2.dayCell(
            date,
            selected,
            sameWeek,
            moodColors,
            selectable,
            onClick,
            p2,
            ComposeUtils.updateChangedFlags(changed or 1),
            changed2
        )
    }
}
