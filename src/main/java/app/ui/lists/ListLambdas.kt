package app.ui.lists

import app.calendar.HistoryMoodItems
import app.navigation.SwitchLambda

/** Keys and content types of the history list's items. */
@Suppress("UNCHECKED_CAST")
object ListLambdas {
    val itemKey = SwitchLambda.HISTORY_KEY as (HistoryMoodItems) -> Any
    val itemContentType = SwitchLambda.HISTORY_CONTENT_TYPE as (HistoryMoodItems) -> Any?
}
