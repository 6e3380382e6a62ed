/*
 * Renders one mood as a chip that is marked selected when its id equals the selected mood's id,
 * and routes clicks to onMoodSelected with that mood through a remembered lambda.
 */
package app.onboarding2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.models.Mood
import app.ui.editor.CheckInForms
import app.compose.picker.PickerChips

/**
 * Composable lambda with two bodies chosen by variant. Variant 0 draws one mood chip. Any other
 * value draws a padded section whose content is a variant-0 copy of this class.
 */
class MoodSheetContent(
    val mood: Mood,
    val selectedMood: Mood?,
    val onMoodSelected: (Mood) -> Unit,
    val variant: Int
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skips only when the masked changed flags equal 2 and the composer is skipping,
                // and those flags come from the caller.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // With a null selectedMood the left side is null, so the chip is selected only if
                // mood.id is also null.
                val isSelected = selectedMood?.id == mood.id
                composer.startReplaceableGroup(970713559)
                // Uses or rather than ||, so both changed checks always run. The click lambda is
                // rebuilt when the mood or the callback instance changes, or when nothing is
                // stored yet.
                val invalid = composer.changed(mood) or composer.changedInstance(onMoodSelected)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { onMoodSelected(mood) }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                PickerChips.chip(
                    mood.name,
                    isSelected,
                    true,
                    onClick as () -> Unit,
                    composer,
                    384,
                    0
                )
            }
            else -> {
                // Applies the same skip test as the chip branch before the section is built.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The section content is this same class with variant 0, so it renders the
                // chip branch above.
                CheckInForms.section(
                    Modifier.padding(
                        start = 6.dp,
                        end = 6.dp,
                        bottom = 12.dp
                    ),
                    util.ComposeUtils.composableLambda(composer, 913146057, MoodSheetContent(mood, selectedMood, onMoodSelected, 0)),
                    composer,
                    48
                )
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
