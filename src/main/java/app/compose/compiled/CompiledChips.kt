package app.compose.compiled

import androidx.compose.runtime.Composer
import app.components.Chip
import app.compose.compose

/** The kit's chip in the call form compiled-form code uses. */
object CompiledChips {
    fun chip(label: String, selected: Boolean, emphasized: Boolean, onClick: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { Chip(label, selected, emphasized, { onClick() }) }
}
