@file:Suppress("DEPRECATION_ERROR")

package app.seltaria.core

import androidx.compose.runtime.Composable

import androidx.compose.foundation.Indication as IndicationProvider
import androidx.compose.foundation.IndicationInstance as IndicationDrawer
import androidx.compose.foundation.interaction.InteractionSource

/** Indication that adds nothing: every call hands out [GlobalHelper.NO_INDICATION],
 * whatever the [interactionSource]. */
object NoIndicationFactory : IndicationProvider {

    /**
     * Every source gets the same shared instance, so nothing is remembered per source.
     */
    @Composable
    override fun rememberUpdatedInstance(
        interactionSource: InteractionSource,
    ): IndicationDrawer = GlobalHelper.NO_INDICATION
}
