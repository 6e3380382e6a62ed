package app.compose.field

import androidx.compose.runtime.Composer

/** The bars' remembered click actions: the callback itself. */
object TrackedActions {
    fun createAction(callback: () -> Unit, kind: Int, composer: Composer): () -> Unit = callback
}
