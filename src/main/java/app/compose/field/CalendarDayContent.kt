package app.compose.field

import androidx.compose.runtime.Composer
import recompose.ChangedFlags
import app.home.WeekCells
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
     * forwarded, and changedFlags is ignored.
     */
    override operator fun invoke(composer: Composer?, changedFlags: Int?) {
        WeekCells.dayCell(
            date,
            selected,
            sameWeek,
            moodColors,
            selectable,
            onClick,
            composer,
            ChangedFlags.update(changed or 1),
            changed2
        )
    }
}
