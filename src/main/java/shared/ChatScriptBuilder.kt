package shared

import androidx.compose.runtime.Composer
import app.compose.field.FieldRows

/** A list section: its items, each tapped away. */
object ChatScriptBuilder {
    fun ListSection(items: List<Any>, onDelete: (Any) -> Unit, composer: Composer, changed: Int) = FieldRows.removableItems(items, onDelete, composer, changed)
}
