package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll

private suspend fun <T : Any> DataStoreCore<T>.collectState(collector: FlowCollector<T>) {

    val currentState = this.state.value

    if (currentState !is ViewStateLoading) {
        // Ask the actor to read the current state
        this.messages.trySend(
            ChatViewModel(currentState)
        )
    }

    // Compares against the snapshot taken before sending, so the state seen earlier is not
    // re-emitted.
    val collectionState = this.state.dropWhile {
        when (currentState) {
            // Skip until a ViewStateLoading state arrives
            is ViewStateLoading -> it !is ViewStateLoading
            // Skip until the state changes
            else -> it == currentState
        }
    }

    collector.emitAll(StateValueFlow(collectionState))
}
