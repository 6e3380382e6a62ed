package app.seltaria.core

import androidx.compose.runtime.MutableState

/** Puts a field's new text into its state (kind 6: the name). */
@Suppress("UNCHECKED_CAST")
class TextStateSetter(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
