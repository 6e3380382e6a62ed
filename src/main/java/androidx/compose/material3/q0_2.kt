package androidx.compose.material3

import androidx.compose.runtime.State

/** Code outlines reading a state's value (not a class of the library). */
object q0_2 {
    /** The items a list state holds. */
    fun a(state: State<*>): Collection<*> = state.value as Collection<*>

    /** The text a text state holds. */
    fun b(state: State<*>): String = state.value as String
}
