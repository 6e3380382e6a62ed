package common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.compose

/** The history's list pieces in the call form their compiled callers use. */
object HistoryListCalls {
    /** An item's box. */
    @Suppress("UNCHECKED_CAST")
    fun ItemContainer(modifier: Modifier, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { Box(modifier) { (content as (Composer, Int) -> Unit)(currentComposer, 0) } }
}
