package app.seltaria.core

import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.delay

/** Waits the tap timeout when [condition] holds, then emits a
 * press at [pressPoint] through [interactionSource] and stores it in [holder]. */
suspend fun emitDelayedPress(
    condition: () -> Boolean,
    pressPoint: Offset,
    interactionSource: MutableInteractionSource,
    holder: MutableState<Press?>,
) {
    // The wait comes before the emit, so the press is delayed only when condition is true.
    if (condition()) delay(ViewConfiguration.getTapTimeout().toLong())
    val press = Press(pressPoint)
    interactionSource.emit(press)
    // holder is set only after emit returns.
    holder.value = press
}
