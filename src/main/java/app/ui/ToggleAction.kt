/*
 * Serves as a no-argument callback whose kind picks the job. Kind 0 sets an
 * OnBackPressedCallback's enabled state to the flag, kind 1 passes the flag's inverse to a Boolean
 * consumer, and any other kind returns where the clock dial's selector sits.
 */
package app.ui

import androidx.activity.OnBackPressedCallback

/** Toggle handlers that set or flip a flag, plus a clock-dial selector offset. */
class ToggleAction(
    val flag: Boolean,
    val kind: Int,
    val holder: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                perform()
                return Unit
            }
            1 -> {
                perform()
                return Unit
            }
            else -> {
                val dialState = holder as ClockDialState
                val afternoon = dialState.isAfternoon.value as Boolean
                val halfSelector = tokens.TimePickerTokens.selectorSize / 2
                // Inner circle only for 24-hour hours in the afternoon, otherwise the outer circle.
                val radius = (if (flag && afternoon && dialState.selection() == 0) ClockDial.innerRadius else ClockDial.outerRadius) - halfSelector + halfSelector
                val angle = dialState.handAngle
                // Angles are in radians, as Math.cos and Math.sin take them; x and y are cos and
                // sin times the radius.
                val offsetX = Math.cos((angle.value as Number).toFloat().toDouble()).toFloat() * radius
                val halfDial = tokens.TimePickerTokens.containerSize / 2
                // Adding half the container moves the origin from the dial centre to its top-left:
                // angle 0 gives a point one radius right of centre, at half height.
                val packed = app.geometry.OffsetValue.packOffset(
                    offsetX + halfDial,
                    radius * Math.sin((angle.value as Number).toFloat().toDouble()).toFloat() + halfDial,
                )
                return geometry.unpackOffset(packed)
            }
        }
    }

    fun perform() {
        when (kind) {
            0 -> {
                val callback: OnBackPressedCallback = holder as OnBackPressedCallback
                callback.isEnabled = flag
            }
            else -> {
                (holder as (Boolean) -> Unit).invoke(!flag)
            }
        }
    }
}
