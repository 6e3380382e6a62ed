package app.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.components.DelayedContent
import app.compose.compose

/** Compiled-form [content] that fades in after [delayMillis]. */
@Suppress("UNCHECKED_CAST")
fun delayedReveal(delayMillis: Long, modifier: Modifier, content: Any, composer: Composer, changed: Int, default: Int) =
    composer.compose { DelayedContent(delayMillis, modifier) { (content as (Composer, Int) -> Unit)(currentComposer, 0) } }
