package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Focus modifiers in the call form compiled-form code uses (not a class of the library). */
object a {
    fun k(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)

    /** The field is its own focus target: nothing is added. */
    fun w(modifier: Modifier): Modifier = modifier
}
