// Stand-ins for material3's internal time-picker clock dial (AnalogTimePickerState's afternoon
// flag, selection and hand angle; the dial's circle radii and its ClockFace composable), which
// the copied app.ui.ToggleAction / ContentWrapper kinds read. No job reaches them.
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compose

/** The dial's state: whether it is afternoon, the selection (0 hour, 1 minute) and the hand's angle. */
class ClockDialState(afternoon: Boolean = false, private val selection: Int = 0, angle: Float = 0f) {
    val isAfternoon: State<Boolean> = mutableStateOf(afternoon)

    val handAngle: State<Float> = mutableFloatStateOf(angle)

    fun selection(): Int = selection
}

/** The dial's outer and inner circle radii in dp, and its face. */
object ClockDial {
    val outerRadius = 101f

    val innerRadius = 69f

    fun clockFace(state: ClockDialState, colors: Int, autoSwitchToMinute: Boolean, composer: Composer, changed: Int) =
        composer.compose { Box(Modifier.size(256.dp)) }
}
