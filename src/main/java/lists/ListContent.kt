package lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.components.CheckboxRow
import app.compose.compose
import androidx.compose.ui.unit.dp

/**
 * The delayed list of a check-in page: one checkable row per entry of [list]; [onChange] gets the
 * entry tapped and adds it to or removes it from [selected].
 */
@Suppress("UNCHECKED_CAST")
class ListContent(private val kind: Int, private val selected: SnapshotStateList<*>, private val onChange: Function1<*, *>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            for (item in selected.toList()) {
                CheckboxRow(item.toString(), true, onCheckedChange = { (onChange as (Any?) -> Any?)(item) })
            }
        }
    }
}
