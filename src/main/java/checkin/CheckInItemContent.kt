package checkin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import b6.ScreenContentLambda

/** A selectable option chip ([ScreenContentLambda] kind 3: the gender chip) as a composable. */
class CheckInItemContent(
    private val option: Any?,
    private val selection: State<*>,
    private val onSelected: (Any?) -> Unit,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        ScreenContentLambda(option, selection, onSelected, kind).invoke(currentComposer, 0)
    }
}
