package d0

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.compose.compose
import app.compose.composeValue

/** A drawable resource as a painter, in the call form compiled-form code uses (not a library class). */
object f1_2 {
    fun Y(id: Int, composer: Composer): Painter = composer.composeValue { painterResource(id) }

    /** BackHandler: [onBack] answers the back press while [enabled]. */
    fun c(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { BackHandler(enabled, onBack) }
}
