package runtime

// The Compose runtime's types under the names compiled-form code imports them by.
typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias UiComposer = androidx.compose.runtime.Composer
typealias ComposeContext = androidx.compose.runtime.Composer
typealias ComposeContextImpl = androidx.compose.runtime.Composer
typealias Applier<T> = androidx.compose.runtime.Applier<T>
typealias NodeApplier<T> = androidx.compose.runtime.Applier<T>
typealias State<T> = androidx.compose.runtime.State<T>
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias SkippableUpdater = androidx.compose.runtime.SkippableUpdater<Any?>
