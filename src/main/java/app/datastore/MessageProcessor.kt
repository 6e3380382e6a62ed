package app.datastore

private suspend fun <T : Any> DataStoreCore<T>.processMessage(message: Message<T>) {
    when (message) {
        is ReadMessage -> {
            val read: ReadMessage<T> = message
            // A read once data is loaded does nothing.
            when (val currentState = this.state.value) {
                is LoadedState -> {}
                is FinalState -> error("Can't read in final state.")
                // The first read loads state and data from disk.
                NotStarted -> readAndInitStateAndDataFromDisk()
                is ReadFailure -> {
                    // Retry only when the reader saw this very failure
                    if (currentState === read.lastState) {
                        readAndInitStateAndDataFromDisk()
                    }
                }
                else -> {}
            }
        }

        is UpdateMessage -> handleUpdate(message)

        else -> {}
    }
}
