package app.ui.editor

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.compose.composeValue

/** A drawable resource as a painter, in the call form compiled-form code uses. */
object Painters {
    fun painterResource(id: Int, composer: Composer): Painter = composer.composeValue { androidx.compose.ui.res.painterResource(id) }
}
