/*
 * A composable function object that shows a picker bound to the given search state and calls
 * onDone from it.
 */
package app.mood.edit

import androidx.compose.runtime.Composer
import app.compose.compose
import app.mood.picker.EmotionPicker
import app.mood.picker.TriggerPicker
import app.compose.field.SearchState

class EditMoodScreenLambda(
    val search: SearchState,
    val onDone: () -> Unit,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, rawChanged: Int) {
        // Kind 0 shows the emotion picker. Any other value falls through to the trigger picker.
        when (kind) {
            0 -> composer.compose { EmotionPicker(search, onDone) }
            else -> composer.compose { TriggerPicker(search, onDone) }
        }
    }
}
