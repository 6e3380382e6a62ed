// Stand-ins for the library-internal semantics key and value that app.support.StateLambda kind 2
// sets (a key whose value reads a state).
package s

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyKey

object r1_2 {
    val a = SemanticsPropertyKey<() -> Any?>("StateValue")
}

class p1_2(val state: State<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
