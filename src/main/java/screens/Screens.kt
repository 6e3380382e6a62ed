/*
 * Runs a Continue primary button, with its label from resources, inside the given composer, for
 * callers that pass the composer and flags themselves.
 */
package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.components.PrimaryButton
import app.compose.compose
import app.telnozo.seltaria.R

object Screens {
    /** A "Continue" button. */
    fun CallbackScreen(onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { PrimaryButton(text = stringResource(R.string.action_continue), onClick = onClick) }
}
