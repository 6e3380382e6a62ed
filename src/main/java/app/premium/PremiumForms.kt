package app.premium

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

// Members the premium lambdas read under these names.

internal fun LifecycleOwner.h(): Lifecycle = lifecycle

internal val Lifecycle.d: Lifecycle.State get() = currentState
