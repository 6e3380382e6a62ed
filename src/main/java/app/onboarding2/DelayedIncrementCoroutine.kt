package app.onboarding2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedIncrementCoroutine(
    val delayMs: Long,
    val isLoading: MutableState<UnitState>,
    val errorState: MutableIntState
) : suspend (CoroutineScope) -> Unit {

    /**
     * Direction is set to Forward before the counter is bumped, so code reacting to the new count
     * already sees Forward. Cancellation during the delay skips both writes.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay(delayMs)
        isLoading.value = UnitState.Forward
        val retryCount = errorState.intValue + 1
        errorState.intValue = retryCount
    }
}
