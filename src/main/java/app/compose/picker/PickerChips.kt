package app.compose.picker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.components.Chip
import app.components.ColorChip
import app.compose.compose

/**
 * The pickers' chips in the call form compiled-form code uses (the arguments, then the composer,
 * the changed flags and the defaults mask; a flag left at its default is a placeholder).
 */
object PickerChips {
    /** An emotion in the catalogue, filled with its family [color] when [selected]. */
    fun emotionChip(
        label: String, color: Color, selected: Boolean, flag: Boolean, onClick: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose { ColorChip(label, color, selected, onClick) }

    /** A picked emotion in the row of picked ones. */
    fun pickedEmotionChip(
        label: String, color: Color, selected: Boolean, modifier: Modifier, flag: Boolean, onClick: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose { ColorChip(label, color, selected, onClick, modifier) }

    /** A picked trigger in the row of picked ones. */
    fun pickedTriggerChip(
        changed: Int, defaults: Int, composer: Composer,
        modifier: Modifier, label: String, onClick: () -> Unit, selected: Boolean, flag: Boolean,
    ) = composer.compose { Chip(label, selected, onClick = onClick, modifier = modifier) }

    /** A trigger or a mood: a pill, accent-filled when [selected]. */
    fun chip(
        label: String, selected: Boolean, emphasized: Boolean, onClick: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose { Chip(label, selected, emphasized, onClick) }
}
