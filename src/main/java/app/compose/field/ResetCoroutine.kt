package app.compose.field

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the list back to its first item.
 * @param listState State of the scrolled list.
 */
class ResetCoroutine(private val listState: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Jumps to index 0 without animation, and must run inside a coroutine.
        listState.scrollToItem(0)
    }
}
