/*
 * Suspending block that waits delayMs, then marks the direction Forward and moves the page index
 * up by one.
 */
package app.onboarding2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedIncrementCoroutine(
    val delayMs: Long,
    val direction: MutableState<NavDirection>,
    val page: MutableIntState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay(delayMs)
        // The direction is set before the page changes.
        direction.value = NavDirection.Forward
        page.intValue = page.intValue + 1
    }
}
