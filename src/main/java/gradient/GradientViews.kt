/*
 * Fills a box with a sweep gradient that turns without end.
 */
package gradient

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.compose.compose

/** A box filled with a slowly turning gradient of [colors]. */
object GradientViews {
    fun animatedGradient(colors: List<Any>, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) = composer.compose {
        // Goes from 0 to 360 degrees in 6000 ms at a constant speed, then restarts, so the box
        // makes one full turn every 6 seconds. The jump from 360 back to 0 looks identical.
        val angle = rememberInfiniteTransition(label = "gradient")
            .animateFloat(0f, 360f, infiniteRepeatable(tween(6000, easing = LinearEasing), RepeatMode.Restart), label = "angle")
        // The rotate comes before the background, so the painted gradient turns with the box. Each
        // element of colors must be a Color, or the cast throws.
        Box(modifier.rotate(angle.value).background(Brush.sweepGradient(colors.map { it as Color })))
    }
}
