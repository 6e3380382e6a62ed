package app.ui.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.checkin.TriggersPage
import app.compose.compose

/** Check-in pieces in the call form compiled-form code uses (composer and flags last). */
object CheckInForms {

    /** The check-in's triggers page, [TriggersPage]. */
    fun triggerSelector(triggers: List<Any?>, onContinue: (List<Any?>) -> Unit, composer: Composer, changed: Int) =
        composer.compose { TriggersPage(triggers, onContinue) }

    /** [content], a compiled composable lambda, inside [modifier]. */
    @Suppress("UNCHECKED_CAST")
    fun section(modifier: Modifier, content: Any, composer: Composer, changed: Int) =
        composer.compose { Box(modifier) { (content as (Composer, Int) -> Any?)(currentComposer, 0) } }
}
