// Stand-in for the library-internal lambda that app.support.StateLambda kind 6 hands out
// (a kind and a state): it answers the state's value.
package c

import androidx.compose.runtime.State

class c_2(val kind: Int, val state: State<*>) : () -> Any? {
    override fun invoke(): Any? = state.value
}
