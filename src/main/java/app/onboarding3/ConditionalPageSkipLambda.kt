package app.onboarding3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import onboarding.skipToEnd

/**
 * The welcome Skip as a coroutine block: jumps [pagerState] to its last page unless [pageState]
 * (the page the pager settled on) already is that page.
 */
class ConditionalPageSkipLambda(
    private val pagerState: PagerState,
    private val pageState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pageState.value != pagerState.pageCount - 1) {
            pagerState.skipToEnd()
        }
    }
}
