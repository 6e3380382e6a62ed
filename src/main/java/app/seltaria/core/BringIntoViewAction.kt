@file:OptIn(ExperimentalFoundationApi::class)

package app.seltaria.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Each run brings the requester's whole item into view (a null rectangle); the scope argument is ignored.
 */
class BringIntoViewAction(private val requester: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.bringIntoView(null)
    }
}
