// Stand-in for androidx.datastore's internal SingleProcessDataStore actor (its State, Message,
// consumer state and data flow), which the copied actor functions in src/main/java/app/datastore
// call: only the members they call. The app keeps no DataStore; nothing reaches these.
package app.datastore

import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** The store's state: not started, loaded data, a failed read or closed. */
internal abstract class State<out T>

/** Not read yet (UnInitialized). */
internal object NotStarted : State<Nothing>()

/** The loaded value (Data). */
internal class LoadedState<T>(val value: T) : State<T>()

/** The last read failed (ReadException). */
internal class ReadFailure<T>(val readException: Throwable) : State<T>()

/** The store is closed (Final). */
internal class FinalState<T>(val finalException: Throwable) : State<T>()

/** A request to the actor. */
internal abstract class Message<T>

/** A read request, made while the store was in [lastState] (Read). */
internal class ReadMessage<T>(val lastState: State<T>?) : Message<T>()

/** The actor's state. */
internal abstract class DataStoreCore<T : Any>(val produceFile: () -> File) {
    val state = MutableStateFlow<State<T>>(NotStarted)

    val messages = Channel<Message<T>>(Channel.UNLIMITED)

    abstract suspend fun readAndInitStateAndDataFromDisk()

    abstract suspend fun handleUpdate(update: UpdateMessage<T>)

    companion object {
        val activeFiles = mutableSetOf<String>()

        val activeFilesLock = Any()
    }
}

/** The loaded values of a state flow; a failed or closed store throws its exception. */
@Suppress("FunctionName")
internal fun <T> StateValueFlow(states: Flow<State<T>>): Flow<T> = states.map {
    when (it) {
        is LoadedState -> it.value
        is ReadFailure -> throw it.readException
        is FinalState -> throw it.finalException
        else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    }
}

/** The actor's consumer: the messages still to handle, and what handles one. */
internal class ConsumerState<T>(
    val scope: CoroutineScope,
    val transform: suspend (Message<T>) -> Unit,
) {
    val channel = Channel<Message<T>>(Channel.UNLIMITED)

    val count = AtomicInteger(0)
}
