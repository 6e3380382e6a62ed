package app.ui.editor

import androidx.compose.runtime.compositionLocalOf
import app.composition.CompositionKey

/** A composition local whose default [defaultFactory] makes. */
fun factoryOf(defaultFactory: () -> Any?): CompositionKey = CompositionKey(compositionLocalOf(defaultFactory = defaultFactory))
