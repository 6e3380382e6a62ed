/*
 * Repeatedly receives a message, runs the transform on it and decrements the shared count,
 * stopping once the count reaches zero.
 */
package app.datastore

import kotlinx.coroutines.ensureActive

private suspend fun <T : Any> consumeLoop(consumerState: ConsumerState<T>) {
    check(consumerState.count.get() > 0)

    do {
        consumerState.scope.ensureActive()

        val message: Message<T> = consumerState.channel.receive()

        consumerState.transform.invoke(message)
    } while (consumerState.count.decrementAndGet() != 0)
}
