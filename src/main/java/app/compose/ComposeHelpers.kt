package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Resources for compiled-form callers. */
object ComposeHelpers {
    fun stringResource(id: Int, composer: Composer): String = composer.composeValue { stringResource(id) }
}
