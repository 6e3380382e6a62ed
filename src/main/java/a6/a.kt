package a6

import androidx.compose.runtime.State

/** Reads a State, as compiled-form code does. */
object a {
    fun <T> r(state: State<T>): T = state.value
}
