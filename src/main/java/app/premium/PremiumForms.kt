package app.premium

import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

// Members the premium lambdas read under these names.

internal fun LifecycleOwner.h(): Lifecycle = lifecycle

internal val Lifecycle.d: Lifecycle.State get() = currentState

internal val Placeable.e: Int get() = width

internal val Placeable.t: Int get() = height
