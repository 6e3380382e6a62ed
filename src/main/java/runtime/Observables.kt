package runtime

// Snapshot states under the names compiled-form code casts to.

typealias ObservableInt = androidx.compose.runtime.MutableIntState

typealias ObservableIntImpl = androidx.compose.runtime.MutableIntState

typealias ObservableValue = androidx.compose.runtime.MutableState<Any?>
