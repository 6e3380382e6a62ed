package app.navigation

import androidx.compose.runtime.Composer
import recompose.ChangedFlags
import app.ui.ActionScreens

class ThemedContentLambda(
    val firstContent: () -> Unit,
    val secondContent: () -> Unit,
    val changedFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> renderWrapper(composer, changed)
            else -> renderWrapper(composer, changed)
        }
    }

    fun renderWrapper(composer: Composer, changed: Int) {
        when (kind) {
            // Bit 0 is always set in the stored flags before they reach ChangedFlags.update. Kind
            // 0 shows the improve-mood dialog, and every other kind the premium dialog.
            0 -> ActionScreens.improveMoodDialog(firstContent, secondContent, composer, ChangedFlags.update(changedFlags or 1))
            else -> ActionScreens.premiumDialog(firstContent, secondContent, composer, ChangedFlags.update(changedFlags or 1))
        }
    }
}
