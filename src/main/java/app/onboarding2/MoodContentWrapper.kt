package app.onboarding2

import androidx.compose.runtime.Composer
import app.models.Mood
import app.ui.input.MoodInputs
import app.checkin.CompiledPages

/** Restarts the mood composables with their original arguments on recomposition. */
class MoodContentWrapper(
    val selectedMood: Mood?,
    val onSelect: (Mood) -> Unit,
    val changedFlags: Int,
    val variant: Int
) : (Composer, Int) -> Unit {

    /**
     * variant 0 restarts CompiledPages.moodPage and any other value restarts MoodInputs.moodRow. Both receive the
     * stored changedFlags with bit 0 set, and the incoming changed value is ignored.
     */
    fun render(composer: Composer, changed: Int) {
        when (variant) {
            0 -> CompiledPages.moodPage(selectedMood, onSelect, composer, recompose.ChangedFlags.update(changedFlags or 1))
            else -> MoodInputs.moodRow(selectedMood, onSelect, composer, recompose.ChangedFlags.update(changedFlags or 1))
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
