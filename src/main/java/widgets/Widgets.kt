package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.components.CloseButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import app.compose.compose

object Widgets {
    /** [modifier], blurred when [blurred] (content kept for premium). */
    fun conditionalModifier(modifier: Modifier, blurred: Boolean): Modifier = if (blurred) modifier.blur(8.dp) else modifier

    /** A close (X) button. */
    fun CallbackContent(onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { CloseButton(onClick) }

    /**
     * The composable app.support.ComposeLambda2 kind 3 restarts; only that restart lambda is
     * there, so this stand-in shows its plain [content] slot in [modifier].
     */
    fun SlotBox(
        state: ma.o0_2, modifier: Modifier, onChange: Function1<*, *>, first: Function4<*, *, *, *, *>, second: Function4<*, *, *, *, *>,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composer.compose {
        Box(modifier) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(currentComposer, 0)
        }
    }
}
