package components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compose
import app.compose.composeValue
import app.telnozo.seltaria.R
import app.theme.AppColors
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import app.settings.RemoveFavoriteButton

private fun given(defaults: Int, index: Int) = defaults and (1 shl index) == 0

/** Small pieces and library composables in the call form compiled-form code uses. */
object Components {
    fun stringResource(id: Int, composer: Composer): String = composer.composeValue { stringResource(id) }

    /** stringResource with format arguments. */
    fun stringResource(id: Int, args: Array<Any?>, composer: Composer): String =
        composer.composeValue { stringResource(id, *args.map { it ?: "null" }.toTypedArray()) }

    /**
     * LazyColumn: the arguments in the library's order, then the composer, the changed flags and the
     * defaults mask (bit n set: argument n was left at its default, and the value passed is a placeholder).
     */
    fun lazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        LazyColumn(
            if (given(defaults, 0)) modifier ?: Modifier else Modifier,
            if (given(defaults, 1) && state != null) state else rememberLazyListState(),
            if (given(defaults, 2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
            if (given(defaults, 3)) reverseLayout else false,
            if (given(defaults, 4) && verticalArrangement != null) verticalArrangement else Arrangement.Top,
            if (given(defaults, 5) && horizontalAlignment != null) horizontalAlignment else Alignment.Start,
            if (given(defaults, 6) && flingBehavior != null) flingBehavior else ScrollableDefaults.flingBehavior(),
            if (given(defaults, 7)) userScrollEnabled else true,
            content,
        )
    }

    /** BackHandler: [onBack] answers the back press while [enabled]. */
    fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { BackHandler(enabled, onBack) }

    /** The remove button of a favourite row. */
    fun removeFavoriteButton(onClick: () -> Any?, composer: Composer, changed: Int) = composer.compose { RemoveFavoriteButton(onClick) }

    /** A round mark: a check when [selected], else an empty ring. */
    fun SelectionIcon(selected: Boolean, tint: Long, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) = composer.compose {
        Box(modifier.border(1.5.dp, if (selected) AppColors.accent else AppColors.muted, CircleShape), contentAlignment = Alignment.Center) {
            if (selected) Icon(painterResource(R.drawable.ic_check), null, tint = AppColors.accent)
        }
    }

    /** A box around compiled-form [content]. */
    @Suppress("UNCHECKED_CAST")
    fun Container(modifier: Modifier, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { Box(modifier) { (content as (Composer, Int) -> Unit)(currentComposer, 0) } }
}
