package app.mood.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
            0 -> kotlin.jvm.internal.j_2.h(state, content, composer, finalChanged)
            else -> kotlin.jvm.internal.j_2.l(state, content, composer, finalChanged)
        }
    }
}
