package app.mood.edit

import androidx.compose.runtime.Composer
import typeutils.ComposeUtils.updateChangedFlags
import app.compose.compose
import app.mood.picker.EmotionPicker
import app.mood.picker.TriggerPicker
import app.compose.field.SearchState

class EditMoodScreenLambda(
    val state: SearchState,
    val content: () -> Unit,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, rawChanged: Int) {
        // Sets bit 0 of the stored flags before updating them; the incoming rawChanged value is
        // ignored.
        val finalChanged = updateChangedFlags(changed or 0b1)
        when (kind) {
            0 -> composer.compose { EmotionPicker(state, content) }
            else -> composer.compose { TriggerPicker(state, content) }
        }
    }
}
