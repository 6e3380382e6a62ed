/*
 * Carries one update request: its transform, an ack completed with the result or an error, and the
 * caller's state and context.
 */
package app.datastore

import kotlinx.coroutines.CompletableDeferred
import kotlin.coroutines.CoroutineContext

internal class UpdateMessage<T : Any>(
    val transform: suspend (t: T) -> T,
    val ack: CompletableDeferred<T>,
    val lastState: State<T>?,
    val callerContext: CoroutineContext,
) : Message<T>()
