@file:OptIn(InternalComposeApi::class)

package b6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.compose.compiled.LayoutPolicies
import app.compose.compose
import com.google.accompanist.web.WebViewState

// What this package's compiled-form code (ScreenContentLambda) calls, under the names it uses.

/** The page's title and last loaded address, as states. */
internal val WebViewState.pageTitleState: State<String?> get() = derivedStateOf { pageTitle }
internal val WebViewState.lastLoadedUrlState: State<String?> get() = derivedStateOf { lastLoadedUrl }

/** Column and box measure policies, each inside its two groups (the compiler's outlines). */
internal fun app.support.ComposeOutlines.p(composer: Composer, key: Int, arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer2: Composer, key2: Int): MeasurePolicy {
    composer.startReplaceableGroup(key)
    val policy = LayoutPolicies.column(arrangement, alignment, composer)
    composer.startReplaceableGroup(key2)
    return policy
}

internal fun app.support.ComposeOutlines.o(composer: Composer, key: Int, alignment: Alignment, propagate: Boolean, composer2: Composer, key2: Int): MeasurePolicy {
    composer.startReplaceableGroup(key)
    val policy = LayoutPolicies.box(alignment, propagate, composer)
    composer.startReplaceableGroup(key2)
    return policy
}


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

/** Text with a title that may be missing (shown empty). */
internal fun app.compose.compiled.CompiledText.text(
    text: String?, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: androidx.compose.ui.text.TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = text(
    text.orEmpty(), modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
)
