package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll

private suspend fun <T : Any> DataStoreCore<T>.collectState(collector: FlowCollector<T>) {

    val currentState = this.state.value

    if (currentState !is LoadedState) {
        // Ask the actor to read the current state
        this.messages.trySend(
            ReadMessage(currentState)
        )
    }

    // Compares against the snapshot taken before sending, so the state seen earlier is not
    // re-emitted.
    val collectionState = this.state.dropWhile {
        when (currentState) {
            // Skip until a LoadedState state arrives
            is LoadedState -> it !is LoadedState
            // Skip until the state changes
            else -> it == currentState
        }
    }

    collector.emitAll(StateValueFlow(collectionState))
}
