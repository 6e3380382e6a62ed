/*
 * Runs a Skip text button, with its label from resources, inside the given composer, for callers
 * that pass the composer and flags themselves.
 */
package panels

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.components.TextActionButton
import app.compose.compose
import app.telnozo.seltaria.R

object Panels {
    /** A "Skip" action. */
    fun CallbackPanel(onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { TextActionButton(stringResource(R.string.action_skip), onClick = onClick) }
}
