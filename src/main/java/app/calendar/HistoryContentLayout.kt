/*
 * Restarts a list of removable rows by calling FieldRows.removableItems again with the stored
 * items and delete callback; the changed argument is ignored.
 */
package app.calendar

import app.compose.field.FieldRows
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class HistoryContentLayout(
    // Change flags of the call being restarted.
    val flags: Int,
    val kind: Int,
    val items: List<Any>,
    val onDelete: (Any) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags, with the lowest bit set, go through ChangedFlags.update.
        FieldRows.removableItems(items, onDelete, composer, ChangedFlags.update(flags or 1))
    }
}
