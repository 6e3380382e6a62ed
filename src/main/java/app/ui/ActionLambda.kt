package app.ui

import analytics.Analytics
import analytics.AnalyticsEvent as EventPart
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import mainscreen.MainScreenItem
import mainscreen.MainScreenState
import util.StateValues

/** Anonymous action / handler lambdas. */
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Stores showDialog in fourth and screenState in fifth; the main screen item click branch
     * reads them from those slots.
     */
    constructor(
        onHistory: () -> Unit,
        onStats: () -> Unit,
        onSelect: (Any?) -> Unit,
        screenState: State<MainScreenState>,
        showDialog: MutableState<Boolean>,
    ) : this(onHistory, onStats, onSelect, showDialog, screenState, 5)

    override fun invoke(arg: Any?): Any? = when (kind) {
        // Main screen item click.
        else -> {
            // Ordinal 0 opens stats and 2 opens history; every other item goes through the
            // requirement check.
            when ((arg as MainScreenItem).ordinal) {
                0 -> {
                    Analytics.log(EventPart.MainScreen, EventPart.Separator, EventPart.Stats, EventPart.Button, EventPart.Tapped)
                    (second as () -> Unit).invoke()
                }
                2 -> {
                    Analytics.log(EventPart.MainScreen, EventPart.Separator, EventPart.History, EventPart.Button, EventPart.Tapped)
                    (first as () -> Unit).invoke()
                }
                else -> {
                    val screenState = fifth as State<MainScreenState>
                    // Below the required amount the dialog is shown; otherwise selection gets the
                    // required value.
                    if (StateValues.read(screenState).current < screenState.value.required) {
                        (fourth as MutableState<Boolean>).value = true
                    } else {
                        (third as (Any?) -> Unit).invoke(screenState.value.required)
                    }
                }
            }
            Unit
        }
    }
}
