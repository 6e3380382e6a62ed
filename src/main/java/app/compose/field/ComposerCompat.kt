@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.field

import androidx.compose.runtime.Composer
import app.models.Emotion
import app.models.Trigger

// ComposerImpl's members that this package's compiled-form code calls, on the public Composer.

/** Closes a group: the node's own group if [isNode], else a replaceable group. */
internal fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

internal fun Composer.isSkipping() = skipping

internal fun Composer.getSkipping() = skipping

internal fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

internal fun Composer.currentLocalMap() = currentCompositionLocalMap

internal val Composer.compositeKeyHash get() = compoundKeyHash

// What the pickers' filters match a query against.
internal val Trigger.title: String get() = name

internal val Emotion.category: String get() = name

/** The clicks of the back icons' previews, which do nothing. */
object IconButtonContents {
    val back: () -> Unit = NoOpAction
    val backAlt: () -> Unit = NoOpAction2
}
