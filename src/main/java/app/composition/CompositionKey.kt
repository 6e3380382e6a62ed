package app.composition

import androidx.compose.runtime.ProvidableCompositionLocal

/** A composition local, as Java code holds it. */
class CompositionKey(val local: ProvidableCompositionLocal<Any?>)
