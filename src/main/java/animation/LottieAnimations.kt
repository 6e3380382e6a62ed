package animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.RawLottie
import app.compose.compose

/** The kit's Lottie player in the call form compiled-form code uses. */
object LottieAnimations {
    fun rawAnimation(raw: Int, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { RawLottie(raw, modifier) }
}
