/*
 * Renders a composable chosen by kind, storing its arguments as Any? and casting them back during
 * composition, so each argument must match its kind's cast.
 */
package app.compose.field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.calendar.DayCell
import app.ui.section.LabeledSection
import java.time.LocalDate

class ComposableWrapper(private val value: Any?, private val enabled: Boolean, private val content: Any?, private val kind: Int) {
    /**
     * Builds kind 0, a labeled section; the enabled and content arguments swap places when passed
     * on.
     */
    constructor(text: String, content: @Composable () -> Unit, enabled: Boolean) : this(text, enabled, content, 0)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> LabeledSection(value as String, content as @Composable () -> Unit, enabled)
            1 -> FieldRows.option(value as String, enabled, content as () -> Unit)
            else -> DayCell(value as LocalDate, enabled, content as Modifier)
        }
    }
}
