package app.support

import androidx.compose.runtime.Composable

/** String resources under the name the bar lambdas read them by. */
object DateConverters {
    @Composable
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
}
