/*
 * Loads a drawable as a Painter inside the given composer, for callers in compiled call form.
 */
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.compose.composeValue

object PainterResources {
    fun load(id: Int, composer: Composer): Painter = composer.composeValue { painterResource(id) }
}
