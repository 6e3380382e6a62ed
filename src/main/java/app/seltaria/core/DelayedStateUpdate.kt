package app.seltaria.core

import interaction.MutableInteractionSource
import interaction.Press

import kotlinx.coroutines.delay

/** Waits [ClickTiming.PERSIST_FORMAT] ms when [condition] holds, then emits a
 * press at [pressPoint] through [yieldState] and stores it in [holder]. */
suspend fun delayedStateUpdate(
    condition: () -> Boolean,
    pressPoint: Long,
    yieldState: MutableInteractionSource,
    holder: PressHolder,
) {
    // The wait comes before the emit, so the press is delayed only when condition is true.
    if (condition()) delay(ClickTiming.PERSIST_FORMAT)
    val snapshot = Press(pressPoint)
    yieldState.emit(snapshot)
    // holder is set only after emit returns.
    holder.press = snapshot
}
