/*
 * Keeps CheckboxSection's arguments so the section can be drawn later by a function taking a
 * composer and flags.
 */
package app.compose.field

import androidx.compose.runtime.Composer
import recompose.ChangedFlags
import app.compose.field.FieldRows.CheckboxSection

internal class CheckboxSectionContent(
    private val flags: Int,
    private val label: String,
    private val enabled: Boolean,
    private val onClick: (Composer) -> Unit,
    private val description: String,
    private val changed: Int,
    private val changed2: Int,
) : Function2<Composer?, Int?, Unit> {
    override operator fun invoke(composer: Composer?, changedFlags: Int?) {
        // Only changed gets its lowest bit set, changedFlags is ignored, and onClick is cast to
        // accept a nullable composer.
        CheckboxSection(
            flags,
            label, enabled, onClick as Function1<Composer?, Unit>,
            description, composer,
            ChangedFlags.update(changed or 1),
            changed2
        )
    }
}
