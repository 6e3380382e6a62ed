package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import app.compose.composeValue

/** The box's scope and the window insets, as compiled-form code reads them (not a class of the library). */
object b_2 {
    val a: BoxScope get() = b6.Scopes.box()

    /** The window insets of the composition. */
    fun d(composer: Composer): Insets = Insets(composer.composeValue { WindowInsets.safeDrawing })

    class Insets(val safeInsets: WindowInsets)
}
