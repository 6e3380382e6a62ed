package app.ui

import androidx.activity.OnBackPressedCallback

/** Toggle handlers that set or flip a flag, plus a clock-dial selector offset. */
class ToggleAction(
    val flag: Boolean,
    val kind: Int,
    val holder: Any?,
) : () -> Any? {

    /**
     * Kinds 0 and 1 only run perform; the dial offset is computed for any other kind.
     */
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
                val afternoon = dialState.e.value as Boolean
                val halfSelector = i0.m_2.c / 2
                // Inner circle only for 24-hour hours in the afternoon, otherwise the outer circle.
                val radius = (if (flag && afternoon && dialState.f() == 0) ClockDial.b else ClockDial.a_2) - halfSelector + halfSelector
                val angle = dialState.j
                // Polar to dial coordinates shifted by half the dial size; angle 0 gives x =
                // radius + halfDial, y = halfDial.
                val offsetX = Math.cos((angle.value as Number).toFloat().toDouble()).toFloat() * radius
                val halfDial = i0.m_2.a / 2
                val packed = geometry.packOffset(
                    offsetX + halfDial,
                    radius * Math.sin((angle.value as Number).toFloat().toDouble()).toFloat() + halfDial,
                )
                return geometry.unpackOffset(packed)
            }
        }
    }

    /**
     * Kind 0 sets the back callback's enabled state to flag; other kinds pass the negated flag.
     */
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
