package app.datastore

import kotlinx.coroutines.ensureActive

/**
 * Handles one message per unit of count and exits when the count reaches zero.
 */
private suspend fun <T : Any> consumeLoop(consumerState: ConsumerState<T>) {
    check(consumerState.count.get() > 0)

    do {
        consumerState.scope.ensureActive()

        val up: Message<T> = consumerState.channel.receive()

        consumerState.transform.invoke(up)
    } while (consumerState.count.decrementAndGet() != 0)
}
