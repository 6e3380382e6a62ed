package app.seltaria.core

import androidx.compose.runtime.Composable

import interaction.InteractionSource

/** Indication that adds nothing: every call hands out [GlobalHelper.INSTANCE_E],
 * whatever the [interactionSource]. */
object NoIndicationFactory : IndicationProvider {

    /**
     * Every source gets the same shared instance, so nothing is remembered per source.
     */
    @Composable
    override fun rememberNoIndication(
        interactionSource: InteractionSource,
    ): IndicationDrawer = GlobalHelper.INSTANCE_E
}
