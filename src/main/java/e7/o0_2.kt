package e7

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compose
import app.compose.composeValue

// Library composables in the call form compiled-form code uses: the arguments in the library's order,
// then the composer, the changed flags and the defaults mask (bit n set: argument n was left at its
// default, and the value passed is a placeholder).

private fun given(defaults: Int, index: Int) = defaults and (1 shl index) == 0

object o0_2 {
    /** LazyColumn. */
    fun j(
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

    /** stringResource. */
    fun y0(id: Int, composer: Composer): String = composer.composeValue { stringResource(id) }

    /** stringResource with format arguments. */
    fun z0(id: Int, args: Array<Any?>, composer: Composer): String = composer.composeValue { stringResource(id, *args.map { it ?: "null" }.toTypedArray()) }
}
