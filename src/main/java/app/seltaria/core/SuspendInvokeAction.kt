@file:OptIn(ExperimentalFoundationApi::class)

package app.seltaria.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Each run passes null to the requester's a; the scope argument is ignored.
 */
class SuspendInvokeAction(private val requester: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.bringIntoView(null)
    }
}
