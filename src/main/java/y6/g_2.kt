package y6

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.checkin.CompiledPages
import app.onboarding2.CheckInMoodData

/** App composables under the name compiled-form code calls (not a library class). */
object g_2 {
    /** The kit's DelayedContent: [content] (a compiled composable lambda) after [delayMillis]. */
    fun I(delayMillis: Long, modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        app.components.DelayedContent(delayMillis, modifier, content, composer, changed, defaults)

    /** The check-in's emotions page. */
    fun E(checkIn: CheckInMoodData, emotions: List<Any?>, onContinue: (List<Any?>) -> Unit, composer: Composer, changed: Int) =
        CompiledPages.E(checkIn, emotions, onContinue, composer, changed)
}
