package util

import androidx.compose.runtime.State

object StateValues {
    fun <T> read(state: State<T>): T = state.value
}
