package app.calendar

import app.compose.field.FieldRows as x1_2
import common.DateConverters
import recompose.ChangedFlags
import androidx.compose.runtime.Composer
import shared.ChatScriptBuilder

class HistoryContentLayout(
    // Change flags of the call being restarted.
    val flags: Int,
    val padding: Int,
    val getList: List<Any>,
    val deleteList: (Any) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(content: Composer, changed: Int) {
        when (padding) {
            0 -> x1_2.j(getList, deleteList, content, ChangedFlags.update(flags or 1))
            1 -> ChatScriptBuilder.ListSection(getList, deleteList, content, ChangedFlags.update(flags or 1))
            else -> DateConverters.ListContent(getList, deleteList, content, ChangedFlags.update(flags or 1))
        }
    }
}
