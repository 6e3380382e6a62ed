package y6

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The kit's DelayedContent under the name compiled-form code imports: [content] after [delayMillis]. */
fun DelayedAppearance(delayMillis: Long, modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) =
    app.components.DelayedContent(delayMillis, modifier, content, composer, changed, defaults)
