@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.field

import androidx.compose.runtime.Composer

// ComposerImpl's members that this package's compiled-form code calls, on the public Composer.

internal fun Composer.isSkipping() = skipping

internal fun Composer.getSkipping() = skipping

internal fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

internal fun Composer.currentLocalMap() = currentCompositionLocalMap

internal val Composer.compositeKeyHash get() = compoundKeyHash

/** The clicks of the back icons' previews, which do nothing. */
object IconButtonContents {
    val back: () -> Unit = NoOpAction
    val backAlt: () -> Unit = NoOpAction2
}

/** The decoration of the body-style text field: the hint under the field while it is empty. */
typealias PlaceholderDecoration = InnerTextFieldLambda
