package app.checkin

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.onboarding2.DelayedIncrementCoroutine
import app.onboarding2.NavDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Moves the check-in to its next page. */
object PageNavigator {
    /** After [delayMillis], turns [direction] Forward and [page] to the next one; returns at once. */
    fun advance(scope: CoroutineScope, page: MutableIntState, direction: MutableState<NavDirection>, delayMillis: Long) {
        scope.launch(block = DelayedIncrementCoroutine(delayMillis, direction, page))
    }
}
