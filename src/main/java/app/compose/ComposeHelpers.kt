package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource

/** Resources and saved state for compiled-form callers. */
object ComposeHelpers {
    /** A value kept across recreation with [saver], made by [init] the first time. */
    @Suppress("UNCHECKED_CAST")
    fun rememberSaveable(inputs: Array<out Any?>, saver: Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int): Any? =
        composer.composeValue { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any) }

    fun stringResource(id: Int, composer: Composer): String = composer.composeValue { stringResource(id) }
}
