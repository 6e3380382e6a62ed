package app.seltaria.core

import kotlinx.coroutines.CoroutineScope

/**
 * Each run passes null to the requester's a; the scope argument is ignored.
 */
class SuspendInvokeAction(private val viewModel: SeltariaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requester.a(null)
    }
}
