package app.compose.compiled

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.components.Illustration
import app.components.OptionRow
import app.compose.compose
import app.theme.AppColors

// Library composables in the call form compiled-form code uses: the arguments in the library's
// order, then the composer, the changed flags and the defaults mask (bit n set: argument n was left
// at its default, and the value passed is a placeholder).

private fun given(defaults: Int, index: Int) = defaults and (1 shl index) == 0

/** A colour as compiled code passes it: a Color, or its packed value. */
internal fun colorOf(value: Any?): Color = when (value) {
    is Color -> value
    is ULong -> Color(value)
    is Long -> Color(value.toULong())
    else -> Color.Unspecified
}

/** Material 3 Text. */
object CompiledText {
    fun text(
        text: String?, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.compose {
        Text(
            text.orEmpty(),
            if (given(defaults, 1)) modifier ?: Modifier else Modifier,
            color = if (given(defaults, 2)) colorOf(color) else Color.Unspecified,
            textAlign = if (given(defaults, 9)) textAlign as TextAlign? else null,
            softWrap = if (given(defaults, 12)) softWrap else true,
            maxLines = if (given(defaults, 13)) maxLines else Int.MAX_VALUE,
            style = if (given(defaults, 16) && style != null) style else LocalTextStyle.current,
        )
    }
}

/** Material 3 Icon from a painter. */
object CompiledIcon {
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            Icon(
                painter,
                contentDescription,
                if (given(defaults, 2)) modifier ?: Modifier else Modifier,
                if (given(defaults, 3)) colorOf(tint) else LocalContentColor.current,
            )
        }
}

/** Material 3 TopAppBar with a title and a modifier. */
object CompiledTopBar {
    @OptIn(ExperimentalMaterial3Api::class)
    fun topAppBar(
        title: (Composer, Int) -> Unit, modifier: Modifier?, navigationIcon: Any?, actions: Any?, windowInsets: Any?,
        colors: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        TopAppBar(title = { title(currentComposer, 0) }, modifier = if (given(defaults, 1)) modifier ?: Modifier else Modifier)
    }
}

/** The kit's option row, the premium perks' divider and the illustration. */
object CompiledRows {
    fun optionRow(
        modifier: Modifier?, label: String, enabled: Boolean, selected: Boolean, onClick: (() -> Unit)?, icon: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        OptionRow(
            if (given(defaults, 0)) modifier ?: Modifier else Modifier,
            label,
            if (given(defaults, 2)) enabled else true,
            if (given(defaults, 3)) selected else false,
            onClick ?: {},
        )
    }

    fun divider(composer: Composer, changed: Int) = composer.compose { HorizontalDivider(color = AppColors.divider) }

    /** The kit's illustration. */
    fun illustration(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = composer.compose { Illustration(modifier ?: Modifier) }
}

/** Foundation Image from a painter. */
object CompiledImage {
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        Image(
            painter,
            contentDescription,
            if (given(defaults, 2)) modifier ?: Modifier else Modifier,
            if (given(defaults, 3)) alignment ?: Alignment.Center else Alignment.Center,
            if (given(defaults, 4)) contentScale ?: ContentScale.Fit else ContentScale.Fit,
            if (given(defaults, 5)) alpha else 1f,
            if (given(defaults, 6)) colorFilter else null,
        )
    }
}

/** Material 3 Scaffold with a top bar and content, both compiled-form composable lambdas. */
object CompiledScaffold {
    @Suppress("UNCHECKED_CAST")
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        Scaffold(
            modifier ?: Modifier,
            topBar = { (topBar as ((Composer, Int) -> Unit)?)?.invoke(currentComposer, 0) },
            containerColor = AppColors.background,
        ) { padding ->
            // A composableLambda implements Function2 first, so a cast to a 3-argument function type
            // would fail its arity check: it is called as what it is.
            if (content is ComposableLambda) content.invoke(padding, currentComposer, 0)
            else (content as (PaddingValues, Composer, Int) -> Unit)(padding, currentComposer, 0)
        }
    }
}
