package y6

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.checkin.CompiledPages
import app.compose.compose
import app.onboarding2.CheckInMoodData

/** App composables under the name compiled-form code calls (not a library class). */
object g_2 {
    /** The kit's DelayedContent: [content] (a compiled composable lambda) after [delayMillis]. */
    fun I(delayMillis: Long, modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        app.components.DelayedContent(delayMillis, modifier, content, composer, changed, defaults)

    /** The check-in's emotions page. */
    fun E(checkIn: CheckInMoodData, emotions: List<Any?>, onContinue: (List<Any?>) -> Unit, composer: Composer, changed: Int) =
        CompiledPages.emotionsPage(checkIn, emotions, onContinue, composer, changed)

    /**
     * The composable app.support.ComposeLambda2 kind 3 restarts; the first commit holds only that
     * restart lambda, so this stand-in shows its plain [content] slot in [modifier].
     */
    fun G(
        state: ma.o0_2, modifier: Modifier, onChange: Function1<*, *>, first: Function4<*, *, *, *, *>, second: Function4<*, *, *, *, *>,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        Box(modifier) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(currentComposer, 0)
        }
    }

    /** Kotlin's throwOnFailure: rethrows the failure a coroutine resumed with. */
    fun m0(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
