package components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composer
import app.compose.composeValue

/** The window insets of the composition, as compiled-form code reads them. */
class WindowInsetsHolder(val safeDrawing: WindowInsets) {
    companion object {
        fun current(composer: Composer): WindowInsetsHolder = WindowInsetsHolder(composer.composeValue { WindowInsets.safeDrawing })
    }
}
