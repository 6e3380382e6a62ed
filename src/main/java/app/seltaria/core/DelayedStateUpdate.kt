package app.seltaria.core

import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.delay

/** Waits [ClickTiming.PERSIST_FORMAT] ms when [condition] holds, then emits a
 * press at [pressPoint] through [yieldState] and stores it in [holder]. */
suspend fun delayedStateUpdate(
    condition: () -> Boolean,
    pressPoint: Offset,
    yieldState: MutableInteractionSource,
    holder: MutableState<Press?>,
) {
    // The wait comes before the emit, so the press is delayed only when condition is true.
    if (condition()) delay(ViewConfiguration.getTapTimeout().toLong())
    val snapshot = Press(pressPoint)
    yieldState.emit(snapshot)
    // holder is set only after emit returns.
    holder.value = snapshot
}
