package controls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.components.PrimaryButton as KitPrimaryButton
import app.compose.compose

/** The kit's primary button in compiled call form, and the flags the cards read. */
object Controls {
    fun PrimaryButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, text: String, onClick: () -> Unit, enabled: Boolean) =
        composer.compose { KitPrimaryButton(modifier, text, onClick, enabled) }

    fun readFlag(state: MutableState<*>): Boolean = state.value as Boolean

    fun readToggle(state: MutableState<*>): Boolean = state.value as Boolean
}
