/*
 * Runs as a coroutine block that waits 8000 ms and then calls onFinished; cancelling the scope
 * during the wait skips the callback.
 */
package app.onboarding2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedAction(
    val onFinished: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(8000L)
        onFinished()
    }
}
