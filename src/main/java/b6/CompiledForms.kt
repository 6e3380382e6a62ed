@file:OptIn(InternalComposeApi::class)

package b6

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.compose
import com.google.accompanist.web.WebViewState

// What this package's compiled-form code (ScreenContentLambda) calls, under the names it uses.

/** The page's title and last loaded address, as states. */
internal val WebViewState.pageTitleState: State<String?> get() = derivedStateOf { pageTitle }
internal val WebViewState.lastLoadedUrlState: State<String?> get() = derivedStateOf { lastLoadedUrl }

/** The box's child aligned in it. */
internal fun BoxScope.aligned(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** The app's chips in the call form this file uses (the kit's Chip). */
internal object ChipCalls {
    /** A checkable chip. */
    fun checkableChip(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, label: String, onClick: () -> Any?, emphasized: Boolean, checked: Boolean) =
        composer.compose { app.components.Chip(label, checked, emphasized, { onClick() }, modifier ?: Modifier) }

    /** A trigger's chip. */
    fun triggerChip(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, label: String, onClick: () -> Any?, emphasized: Boolean, checked: Boolean) =
        composer.compose { app.components.Chip(label, true, onClick = { onClick() }, modifier = modifier ?: Modifier) }

    /** A selectable card's chip. */
    fun selectableChip(label: String, selected: Boolean, emphasized: Boolean, onClick: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { app.components.Chip(label, selected, emphasized, { onClick() }) }
}
