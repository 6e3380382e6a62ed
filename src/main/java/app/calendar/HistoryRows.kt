package app.calendar

import androidx.compose.runtime.Composer
import app.compose.compose
import app.history.HistoryItemRow

/** The history row in the call form its compiled item lambda uses. */
object HistoryRows {
    @Suppress("UNCHECKED_CAST")
    fun itemRow(item: HistoryMoodItems, onClick: (Any) -> Unit, composer: Composer, changed: Int) =
        composer.compose { HistoryItemRow(item, onClick as (Any?) -> Any?) }
}
