package app.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/** A lazy list item's modifier that animates the item's coming, going and moving. */
object LazyItems {
    fun animateItem(scope: LazyItemScope, modifier: Modifier): Modifier = with(scope) { modifier.animateItem() }
}
