// Stand-ins for Compose's internal text-field and movable-content state, which the editor
// lambdas' library-internal kinds (cursor drawing, movable content) read; no job reaches them.
package app.ui.editor

import androidx.compose.runtime.MovableContentState
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextLayoutResult

/** What the cursor reads of a text field: whether it has focus, and its laid-out text. */
class CursorFieldState(val hasFocus: Boolean, val layoutResult: State<TextLayoutResult?>?)

/** A composer whose parent resolves no movable content. */
class MovableContentComposer {
    val parentContext = this

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun movableContentStateResolve(reference: MovableContentStateReference): MovableContentState? = null
}

fun composeRuntimeError(message: String): Nothing = throw IllegalStateException(message)
