package actions

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import input.InputFilter

/**
 * The filtered text field's handlers: kind 4 is its Done key (the keyboard hides and the field
 * lets go of the focus), kind 5 its change (text the filter lets through goes on to the callback).
 */
class InputLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> {
                (first as SoftwareKeyboardController?)?.hide()
                (second as FocusManager).clearFocus()
            }
            else -> (first as InputFilter).filter(value as String)?.let { (second as (String) -> Unit)(it) }
        }
    }
}
