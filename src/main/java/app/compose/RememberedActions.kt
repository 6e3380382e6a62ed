package app.compose

import androidx.compose.runtime.Composer

/** The click actions compiled-form callers remember: each runs [onAction]. */
object RememberedActions {
    fun create(onAction: () -> Unit, kind: Int, composer: Composer): () -> Unit = { onAction() }
}
