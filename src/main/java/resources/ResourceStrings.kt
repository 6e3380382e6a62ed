package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.composeValue

/** String resources in the call form compiled-form code uses. */
object ResourceStrings {
    fun stringResource(id: Int, composer: Composer): String = composer.composeValue { stringResource(id) }
}
